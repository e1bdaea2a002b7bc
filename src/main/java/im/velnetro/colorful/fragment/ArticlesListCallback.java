/*
 * Applies an article-list response to LatestInfoFragment2. On page 1 it replaces articles and
 * banners, refreshes the banner header and saves the first page in the background through
 * SaveArticlesTask. Each successful page is then appended and advances page. Next it switches the
 * empty view, decides from the page size whether more pages exist, and ends the pull-to-refresh.
 * Both branches end by setting loading back to true, which LoadMoreListener3 needs before it
 * starts another page.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.velnetro.api.domain.Article;
import com.velnetro.api.response.ArticlesListV3Response;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.LoadingFooterState;

import java.util.List;

class ArticlesListCallback extends ResponseCallback<ArticlesListV3Response> {
    final LatestInfoFragment2 fragment;

    ArticlesListCallback(LatestInfoFragment2 fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void a(ArticlesListV3Response response) {
        super.a(response);
        fragment.showWriteInfoPanel();
        if (response.isSuccess()) {
            // Page 1 is a fresh load, since pull-to-refresh and a location change reset page, so
            // the lists already shown are dropped before the new data lands.
            if (fragment.page == 1) {
                fragment.articles.clear();
                if (fragment.banners != null) {
                    fragment.banners.clear();
                }
                // Banners are read from the response only on page 1; later pages leave this list
                // untouched.
                fragment.banners = response.getBanners();
                if (fragment.banners != null && fragment.banners.size() > 0) {
                    fragment.headerView.setAdvs(fragment.banners);
                    fragment.headerView.setBannerVisible(true);
                    fragment.headerView.startAutoScroll();
                } else {
                    fragment.headerView.setAdvs(fragment.banners);
                    fragment.headerView.setBannerVisible(false);
                }
                final List<Article> articles = response.getArticles();
                // The save task gets only the page-1 articles and reads fragment.banners when it
                // runs in the background.
                fragment.saveTask = new SaveArticlesTask(this, articles);
                AppUtils.executeAsyncTask(fragment.saveTask);

            }

            // page advances before the append, so the next requestArticles asks for the following
            // page; for example, after page 1 succeeds, page becomes 2.
            fragment.page++;
            if (response.getArticles() != null) {
                fragment.articles.addAll(response.getArticles());
            }
            fragment.adapter.notifyDataSetChanged();
            if (fragment.articles.size() == 0 && (fragment.banners == null || fragment.banners.size() == 0) && fragment.headerView.getllCommentNofityVisible
                    () == View.GONE) {
                fragment.emptyView4.setVisibility(View.VISIBLE);
                fragment.showEmptyView("敬请期待最新精彩资讯");
            } else {
                if (fragment.emptyView != null) {
                    fragment.emptyView.setVisibility(View.GONE);
                    ((ListView) fragment.refreshList.getRefreshableView()).setEmptyView(null);
                }
                fragment.emptyView4.setVisibility(View.GONE);
            }
            fragment.progressView.setState(LoadingFooterState.Idle);
            // requestArticles asks for 10 per page, so a short page (for example 7 items) or a
            // null list ends paging: hasMore goes false and the footer is removed.
            if (response.getArticles() == null || response.getArticles().size() < 10) {
                //没有数据了，滚动到底部不显示loading动画
                fragment.hasMore = false;
                ((ListView) fragment.refreshList.getRefreshableView()).removeFooterView(fragment.progressView.getView());
            } else {//有数据，底部显示loading动画
                // LatestRefreshListener re-adds the footer at a count of 0, but this branch
                // re-adds it only when exactly one footer is present.
                if (((ListView) fragment.refreshList.getRefreshableView()).getFooterViewsCount() == 1) {
                    ((ListView) fragment.refreshList.getRefreshableView()).addFooterView(fragment.progressView.getView());
                }
                fragment.hasMore = true;
            }
            fragment.refreshList.onRefreshComplete();
            fragment.loading = true;

        } else {

            // On a non-success response, page and hasMore keep their values, so the same page is
            // requested again next time.
            fragment.refreshList.onRefreshComplete();
            fragment.progressView.setState(LoadingFooterState.Idle);

            if (fragment.articles.size() == 0 && (fragment.banners == null || fragment.banners.size() == 0) && fragment.headerView.getllCommentNofityVisible()
                    == View.GONE) {
                fragment.showEmptyView("敬请期待最新精彩资讯");
                fragment.emptyView4.setVisibility(View.VISIBLE);
            } else {
                if (fragment.emptyView != null) {
                    ((ListView) fragment.refreshList.getRefreshableView()).setEmptyView(null);
                    fragment.emptyView.setVisibility(View.GONE);
                }
                fragment.emptyView4.setVisibility(View.GONE);
            }
            fragment.loading = true;
        }
    }
}
