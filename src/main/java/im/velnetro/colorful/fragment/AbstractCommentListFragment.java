/*
 * Abstract base for comment-list fragments. It holds the pull-to-refresh list, the article, a page
 * index, a loading footer, an empty view and the current role's comment notification. Subclasses
 * must assign refreshList before showEmptyView or scrollToTop is called, because both dereference
 * it. loadCommentNotify registers this fragment with ArticleCommentNotifyManager and reads the
 * role's notification, and onDestroy unregisters it before the base teardown runs.
 * onLoadingChanged, onPageSelected and onKeywordChanged are empty hooks, while onLocationChanged
 * must be implemented.
 */
package im.velnetro.colorful.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnetro.api.domain.ArticleModule;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;
import im.velnetro.colorful.db.manager.ArticleCommentNotifyListener;
import im.velnetro.colorful.db.manager.ArticleCommentNotifyManager;
import im.velnetro.colorful.util.EmptyViewUtils;
import im.velnetro.colorful.widget.LoadingFooter;

/**
 * 列表Fragment的抽象基类
 */
public abstract class AbstractCommentListFragment extends BaseFragment implements AdapterView.OnItemClickListener, ArticleCommentNotifyListener {

    protected PullToRefreshListView refreshList;
    protected ArticleModule article;
    /**
     * Starts at -1 and stays there until setPageIndex assigns a position.
     */
    protected int pageIndex = -1;
    protected LoadingFooter progressView;
    protected View emptyView;
    protected ArticleCommentNotify commentNotify;

    /**
     * 设置属性
     *
     * @param pageIndex
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setArticle(ArticleModule article) {
        this.article = article;
    }

    protected void showEmptyView(String message) {
        // The empty view is built only once; after the list has one, later calls keep it and
        // ignore the new message.
        if (refreshList.getRefreshableView().getEmptyView() == null) {
            emptyView = EmptyViewUtils.createEmptyView(inflater,
                    R.drawable.page_null_icon_find, message);
            emptyView.setBackgroundColor(Color.WHITE);
            refreshList.setEmptyView(emptyView);
        }
    }

    /**
     * 是否处于加载状态
     *
     * @param loading
     */
    public void onLoadingChanged(boolean loading) {

    }

    /**
     * 位置发生变化
     *
     * @param latitude
     * @param longitude
     */
    public abstract void onLocationChanged(double latitude, double longitude);

    public void onPageSelected(int position) {

    }

    public void onKeywordChanged(String keyword) {

    }

    public ArticleModule getArticle() {
        return article;
    }

    public void loadCommentNotify() {
        ArticleCommentNotifyManager.addListener(this);
        // The notification is looked up by the current role's id, so getCurrentRole must return a
        // role when this runs.
        this.commentNotify = ArticleCommentNotifyManager.getCommentNotify2(ColorfulApplication.getCurrentRole().getId());
    }

    public void scrollToTop() {
        refreshList.getRefreshableView().smoothScrollToPosition(0);
    }

    @Override
    public void onDestroy() {
        // This pairs with the addListener in loadCommentNotify, and it runs even if
        // loadCommentNotify was never called.
        ArticleCommentNotifyManager.removeListener(this);
        super.onDestroy();
    }
}
