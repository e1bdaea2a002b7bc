/*
 * Applies a response to LatestInfoFragment3's article request, following the same steps
 * ActivityListCallback3 uses for activities. On server success, page 1 replaces articles and
 * banners and starts SaveArticlesTask2. Each page is then appended, the page counter advanced, and
 * the empty state and load-more footer recomputed. Both branches end the pull-to-refresh animation
 * and set canLoadMore back to true.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.view.View;

import com.velnetro.api.domain.Article;
import com.velnetro.api.response.ActivityNotev1GetListResponse;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.LoadingFooterState;

import java.util.List;

class LatestInfoCallback extends ResponseCallback<ActivityNotev1GetListResponse> {

    final LatestInfoFragment3 fragment;

    LatestInfoCallback(final LatestInfoFragment3 f, final Context host) {
        super(host);
        fragment = f;
    }

    @Override
    public void onSuccess(final ActivityNotev1GetListResponse activityGetListResponse) {
        super.onSuccess(activityGetListResponse);
        if (activityGetListResponse.isSuccess()) {
            // Set on every server success, before the page check.
            fragment.hideResults = true;
            if (fragment.page == 1) {
                // 重新刷新
                fragment.articles.clear();
                if (fragment.banners != null)
                    fragment.banners.clear();

                final List<Article> articles = activityGetListResponse.getArticles();
                // Unlike the activity callback, the response's banners replace the field even when
                // null, and the null checks below allow for that.
                fragment.banners = activityGetListResponse.getBanners();
                if (fragment.banners != null && fragment.banners.size() > 0) {
                    fragment.bannerView.setAdvs(fragment.banners);
                    fragment.bannerView.setBannerVisible(true);
                    // The divider shows only when both banners and articles exist.
                    if (articles != null && articles.size() > 0)
                        fragment.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.VISIBLE);
                    else
                        fragment.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);

                    fragment.bannerView.startAutoScroll();
                } else {
                    // Also called with empty or null banners, so stale banners are dropped from
                    // the header.
                    fragment.bannerView.setAdvs(fragment.banners);
                    fragment.bannerView.setBannerVisible(false);
                    fragment.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
                }

                // 保存数据到数据库
                AppUtils.executeAsyncTask(fragment.pendingTask = new SaveArticlesTask2(this, articles), new Object[0]);
            }

            // Advanced before appending; a fresh page 1 leaves page at 2 for the next load-more.
            fragment.page++;
            fragment.appendArticles(activityGetListResponse.getArticles());
            fragment.adapter.setArticles(fragment.articles);
            // The empty state needs no articles, no banners and a hidden comment notification row.
            if (fragment.articles.size() == 0 && (fragment.banners == null || fragment.banners.size() == 0) && fragment.bannerView.getllCommentNofityVisible() == View.GONE) {
                fragment.emptyView5.setVisibility(View.VISIBLE);
                fragment.showEmptyView("敬请期待最新精彩手记");
            } else {
                if (fragment.emptyView != null) {
                    fragment.refreshList.getRefreshableView().setEmptyView(null);
                    fragment.emptyView.setVisibility(View.GONE);
                }
                fragment.emptyView5.setVisibility(View.GONE);
            }

            fragment.progressView.setState(LoadingFooterState.Idle);
            // Fewer than 10 articles, or none, marks the end: hasMore goes false and the footer is
            // removed. Exactly 10 keeps loading on.
            if (activityGetListResponse.getArticles() == null || activityGetListResponse.getArticles().size() < 10) {
                fragment.hasMore = false;
                fragment.refreshList.getRefreshableView().removeFooterView(fragment.progressView.getView());
            } else {
                // The footer is re-added only when the list reports exactly one footer view.
                if (fragment.refreshList.getRefreshableView().getFooterViewsCount() == 1) {
                    fragment.refreshList.getRefreshableView().addFooterView(fragment.progressView.getView());
                }

                fragment.hasMore = true;
            }
            fragment.refreshList.onRefreshComplete();
            fragment.canLoadMore = true;
        } else {
            // The server rejected the request, so articles and page are left untouched and the
            // same page is asked for next time.
            fragment.refreshList.onRefreshComplete();
            fragment.progressView.setState(LoadingFooterState.Idle);
            if (fragment.articles.size() == 0 && (fragment.banners == null || fragment.banners.size() == 0) && fragment.bannerView.getllCommentNofityVisible() == View.GONE) {
                fragment.showEmptyView("敬请期待最新精彩手记");
                fragment.emptyView5.setVisibility(View.VISIBLE);
            } else {
                if (fragment.emptyView != null) {
                    fragment.refreshList.getRefreshableView().setEmptyView(null);
                    fragment.emptyView.setVisibility(View.GONE);
                }
                fragment.emptyView5.setVisibility(View.GONE);
            }
            fragment.canLoadMore = true;
        }
    }

}
