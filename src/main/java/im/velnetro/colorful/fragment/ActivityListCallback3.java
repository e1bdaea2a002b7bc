/*
 * Handles a response to ActivityListFragment3's activity list request and writes straight into
 * that fragment's package-visible fields. When the server reports success, page 1 replaces the
 * banners and rows and starts a background save of the fetched page. Every successful page is then
 * merged, the page counter advanced and the adapter refreshed. Both the success and the
 * server-failure branches end the pull-to-refresh animation, recompute the empty state and set
 * canLoad back to true, which LoadMoreListener5 cleared before requesting.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.view.View;

import com.velnetro.api.domain.ActivityInfo;
import com.velnetro.api.response.ActivityGetListResponse;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.LoadingFooterState;

import java.util.List;

class ActivityListCallback3 extends ResponseCallback<ActivityGetListResponse> {

    /**
     * Fragment whose list, banners, header and paging flags this callback changes; set once at
     * construction.
     */
    final ActivityListFragment3 fragment;

    ActivityListCallback3(ActivityListFragment3 f, Context host) {
        super(host);
        fragment = f;
    }

    @Override
    public void onSuccess(final ActivityGetListResponse activityGetListResponse) {
        super.onSuccess(activityGetListResponse);
        if (activityGetListResponse.isSuccess()) {
            // page is still 1 only for a fresh load, such as the first one or a pull-to-refresh,
            // so the old rows and banners are dropped here before merging.
            if (fragment.page == 1) {
                // 重新刷新
                fragment.activities.clear();
                final List<ActivityInfo> articles = activityGetListResponse.getActivityList();
                if (fragment.banners != null) {
                    fragment.banners.clear();
                }

                // A null banner list from the server keeps the previous, already cleared, list
                // object instead of replacing it.
                if (activityGetListResponse.getBanners() != null)
                    fragment.banners = activityGetListResponse.getBanners();

                if (fragment.banners != null && fragment.banners.size() > 0) {
                    fragment.headerView.setAdvs(fragment.banners);
                    fragment.headerView.setBannerVisible(true);
                    // The divider under the banner shows only when there are both banners and rows
                    // below it.
                    if (articles != null && articles.size() > 0)
                        fragment.headerView.findViewById(R.id.dividerInterval).setVisibility(View.VISIBLE);
                    else
                        fragment.headerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);

                    fragment.headerView.startAutoScroll();
                } else {
                    // setAdvs is still called with the empty or null list, so the header drops any
                    // banners it showed before.
                    fragment.headerView.setAdvs(fragment.banners);
                    fragment.headerView.setBannerVisible(false);
                    fragment.headerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
                }

                // 保存数据到数据库
                AppUtils.executeAsyncTask(fragment.saveTask = new SaveActivitiesTask2(this, articles), new Object[0]);
            }

            // Advanced before merging so the next load-more asks for the following page; a fresh
            // load of page 1 leaves page at 2.
            fragment.page++;
            if (activityGetListResponse.getActivityList() != null) {
                // On page 1 the list was just cleared, so mergeActivities adds the whole batch;
                // later pages are filtered by id.
                fragment.mergeActivities(activityGetListResponse.getActivityList());
            }
            fragment.adapter.setActivities(fragment.activities);
            fragment.adapter.notifyDataSetChanged();
            // The empty state needs no rows, no banners and a hidden comment notification row,
            // because any one of those gives the list visible content.
            if (fragment.activities.size() == 0 && (fragment.banners == null || fragment.banners.size() == 0) && fragment.headerView.getllCommentNofityVisible() == View.GONE) {
                fragment.emptyLayout.setVisibility(View.VISIBLE);
                fragment.showEmptyView("暂时没有相约数据");
            } else {
                if (fragment.emptyView != null) {
                    fragment.refreshList.getRefreshableView().setEmptyView(null);
                    fragment.emptyView.setVisibility(View.GONE);
                }
                fragment.emptyLayout.setVisibility(View.GONE);
            }

            fragment.progressView.setState(LoadingFooterState.Idle);
            // A full page of 10, the size requestActivities asks for, means more may follow. For
            // example, 10 rows keep hasMore true, while 7 rows set it false and remove the footer.
            if (activityGetListResponse.getActivityList() != null && activityGetListResponse.getActivityList().size() >= 10) {
                // The progress footer is re-added only when the list reports exactly one footer
                // view.
                if (fragment.refreshList.getRefreshableView().getFooterViewsCount() == 1) {
                    fragment.refreshList.getRefreshableView().addFooterView(fragment.progressView.getView());
                }
                fragment.hasMore = true;
            } else {
                fragment.hasMore = false;
                fragment.refreshList.getRefreshableView().removeFooterView(fragment.progressView.getView());
            }
            fragment.refreshList.onRefreshComplete();
            fragment.canLoad = true;

        } else {
            // The server rejected the request, so page and rows stay as they were and the same
            // page is requested on the next attempt.
            fragment.refreshList.onRefreshComplete();
            fragment.progressView.setState(LoadingFooterState.Idle);
            if (fragment.activities.size() == 0 && (fragment.banners == null || fragment.banners.size() == 0) && fragment.headerView.getllCommentNofityVisible() == View.GONE) {
                fragment.showEmptyView("暂时没有相约数据");
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                if (fragment.emptyView != null) {
                    fragment.refreshList.getRefreshableView().setEmptyView(null);
                    fragment.emptyView.setVisibility(View.GONE);
                }
                fragment.emptyLayout.setVisibility(View.GONE);
            }
            fragment.canLoad = true;
        }
    }

}
