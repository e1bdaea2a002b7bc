/*
 * List fragment that shows one module's articles under a banner header. When the view is created,
 * LoadArticlesTask fills the list from the local cache. After that, pull-to-refresh
 * (RefreshListener4) and reaching the end of the list (LoadMoreListener4) call fetchArticles,
 * which requests page number page, 10 items at a time. LatestInfoCallback or
 * LatestInfoErrorCallback handles the reply. The fields page, hasMore, canLoadMore, hideResults,
 * articles and banners are the state these helpers share. Tapping a row opens ArticleInfoActivity
 * with request code 105.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.domain.Article;
import com.velnetro.api.domain.ArticleBanner;
import com.velnetro.api.request.ActivityNotev1GetListRequest;
import com.velnetro.api.request.ActivityNotev1GetListTask;

import im.velnetro.colorful.activity.ArticleInfoActivity;
import im.velnetro.colorful.adapter.ArticleAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;
import im.velnetro.colorful.db.manager.ArticleCommentNotifyManager;
import im.velnetro.colorful.net.RequestManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.BannerView;
import im.velnetro.colorful.widget.LoadingFooter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LatestInfoFragment3 extends AbstractCommentListFragment {


    /**
     * Header row above the list items; LoadArticlesTask gives it the banners and shows or hides
     * its divider.
     */
    BannerView bannerView;

    ArticleAdapter adapter;
    /**
     * Empty-state layout, which LoadArticlesTask shows only when there are no articles, no banners
     * and the comment-notify row is hidden.
     */
    LinearLayout emptyView5;

    AsyncTask pendingTask;
    private AsyncTask loadTask;
    /**
     * A no-argument Handler is bound to the Looper of the thread that builds the fragment;
     * runnables and delayed resets are posted through it.
     */
    Handler handler = new Handler();


    List<ArticleBanner> banners = new ArrayList<>();
    /**
     * The same list object is handed to ArticleAdapter.setArticles, and row positions index into
     * it once the two header rows are subtracted.
     */
    List<Article> articles = new ArrayList<>();
    private View rootView7;

    /**
     * Set once onBundleReady has taken the restore branch; after that, a call with no saved state
     * may start an automatic refresh.
     */
    private boolean restored = false;


    /**
     * Page number sent by fetchArticles; RefreshListener4 resets it to 1.
     */
    int page = 1;
    boolean hasMore = true;
    boolean canLoadMore = true;
    /**
     * LoadArticlesTask clears this at the start of each cached load; if it is true when the task
     * posts its result, the cached articles are dropped.
     */
    boolean hideResults = false;
    private Set<String> readArticleIds = new HashSet<>();

    /**
     * Merges a page into this.articles without duplicates. An empty current list takes the whole
     * page as is. Otherwise an incoming article is kept only if no existing article has an equal
     * non-null id, so articles with a null id are always added. Example: existing ids [a, b] plus
     * incoming [b, c, null-id] adds c and the null-id article.
     */
    void appendArticles(List<Article> articles) {
        if (this.articles.size() == 0 && articles != null) {
            this.articles.addAll(articles);
        } else if (articles != null && articles.size() > 0) {
            List<Article> pendingArticles = new ArrayList<>();
            for (Article a : articles) {
                boolean exists = false;
                for (Article s : this.articles) {
                    if (a.getId() != null && s.getId() != null && a.getId().equals(s.getId())) {
                        exists = true;
                    }
                }
                if (!exists)
                    pendingArticles.add(a);
            }
            this.articles.addAll(pendingArticles);
        }

    }

    /**
     * Reads the cached articles and banners off the UI thread; the result replaces the list
     * contents instead of adding to them.
     */
    public void loadArticles() {
        AppUtils.executeAsyncTask(loadTask = new LoadArticlesTask(this), new Object[0]);
    }

    @Override
    public void onLocationChanged(double longitude, double latitude) {

    }

    /**
     * With no saved state and either an earlier restore or no adapter yet, an empty list starts
     * the pull-to-refresh spinner. In every other case the fragment marks itself restored and
     * posts RefreshEmptyStateRunnable 500 ms later.
     */
    @Override
    public void onBundleReady(Bundle savedInstanceState) {
        super.onBundleReady(savedInstanceState);
        if (null == savedInstanceState && (restored || null == adapter)) {
            // refreshList is assigned in onCreateView; the null check skips the spinner if the
            // view has not been built yet.
            if (articles.size() == 0 && refreshList != null) {
                refreshList.setRefreshing(true);
            }
        } else {
            restored = true;
            handler.postDelayed(new RefreshEmptyStateRunnable(this), 500);
        }
    }


    /**
     * The unread count is read on the thread where the notification arrives; the UI update is
     * posted through handler.
     */
    @Override
    public void onCommentNotifyChanged(ArticleCommentNotify notify) {
        long count = ArticleCommentNotifyManager.getUnreadCount2(ColorfulApplication.getCurrentRole().getId());
        handler.post(new CommentNotifyRunnable4(this, count, notify));
    }


    public void fetchArticles() {
        // Earlier requests registered under this fragment are cancelled before sending, so a
        // refresh and a load-more never run side by side.
        RequestManager.cancelAll(this);
        ActivityNotev1GetListRequest request = new ActivityNotev1GetListRequest(ColorfulApplication.getLoginToken());
        request.setModuleId(article.getModuleId());
        request.setPageNo(page);
        request.setPageSize(10);
        sendRequest(new ActivityNotev1GetListTask(request, new LatestInfoCallback(this, getActivity()),
                new LatestInfoErrorCallback(this, getActivity())), false);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // An existing view that is still attached is detached from its old parent and returned as
        // is, which keeps its list state and skips the cache reload; a view with no parent is
        // inflated again.
        if (rootView7 != null && rootView7.getParent() != null) {
            ((ViewGroup) rootView7.getParent()).removeView(rootView7);
            return rootView7;
        }
        // Only the fragment at pageIndex 0 loads comment notifications.
        if (pageIndex == 0) {
            loadCommentNotify();
        }
        // Inflated with a null parent, so the XML root's layout params are not resolved against a
        // container.
        rootView7 = this.inflater.inflate(R.layout.fragment_latest_info, null);
        emptyView5 = (LinearLayout) rootView7.findViewById(R.id.vEmpty);
        refreshList = (PullToRefreshListView) rootView7.findViewById(R.id.info_list);
        ((ListView) refreshList.getRefreshableView()).setDivider(null);
        bannerView = new BannerView(getActivity());
        adapter = new ArticleAdapter(getActivity(), this);
        // Replays a comment notify that is already held, now that the new views exist.
        if (commentNotify != null) {
            onCommentNotifyChanged(commentNotify);
        }
        ((ListView) refreshList.getRefreshableView()).addHeaderView(bannerView);
        progressView = new LoadingFooter(getActivity());

        // The banner header is added before setAdapter; older Android ListView versions reject
        // addHeaderView after an adapter is set.
        refreshList.setAdapter(adapter);

        progressView = new LoadingFooter(getActivity());

        refreshList.setOnRefreshListener(new RefreshListener4(this));
        refreshList.setOnLastItemVisibleListener(new LoadMoreListener4(this));

        refreshList.setOnItemClickListener(this);


        loadArticles();

        return rootView7;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (articles == null || articles.size() == 0) {
            return;
        }
        // the first two rows are the pull-to-refresh header and the banner
        if (position < 2 || articles.size() <= position - 2)
            return;
        // After the two header rows, position 5 selects articles.get(3); the same element is
        // serialized so the detail screen receives the whole article as JSON.
        Article article = articles.get(position - 2);
        String jsonContent = JsonUtils.toJson(articles.get(position - 2));

        readArticleIds.add(article.getId());

        Intent intent = new Intent(getActivity(), ArticleInfoActivity.class);
        intent.putExtra("name", article.getTitle());
        intent.putExtra("id", article.getId());
        intent.putExtra("json", jsonContent);
        intent.putExtra("isNote", true);
        // Started from the host activity, so the result for request code 105 goes to the
        // activity's onActivityResult, not the fragment's.
        getActivity().startActivityForResult(intent, 105);
    }

    /**
     * Ends the analytics page and stops the banner's auto-scroll; onResume reverses both and
     * restarts scrolling only if it has stopped.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewsPage");
        if (null != bannerView) {
            if (null != bannerView && bannerView.isAutoScrolling()) {
                bannerView.stopAutoScroll();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NewsPage");
        if (null != bannerView) {
            if (null != bannerView && !bannerView.isAutoScrolling()) {
                bannerView.startAutoScroll();
            }
        }
    }

    /**
     * Once the view exists, tells the parent host, if one is set, that this child is attached.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null != parentHost) {
            parentHost.onChildAttached(this);
        }
    }

}
