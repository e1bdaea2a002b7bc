/*
 * Load-more trigger for ActivityListFragment3, called when the last list item becomes visible.
 */
package im.velnetro.colorful.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import im.velnetro.colorful.widget.LoadingFooterState;

/**
 * 上滑加载更多
 */
class LoadMoreListener5 implements PullToRefreshBase.OnLastItemVisibleListener {

    final ActivityListFragment3 fragment;

    LoadMoreListener5(ActivityListFragment3 activityListFragment) {
        fragment = activityListFragment;
    }

    @Override
    public void onLastItemVisible() {
        // With more pages expected and no request in flight, canLoad is cleared and the footer
        // shows loading. A reset to idle is scheduled three seconds later, and the next page is
        // requested.
        if (fragment.hasMore) {
            if (fragment.canLoad) {
                fragment.canLoad = false;
                fragment.progressView.setState(LoadingFooterState.Loading);
                fragment.handler.postDelayed(new ResetLoadStateRunnable2(this), 3 * 1000);
                fragment.requestActivities();
            }
        } else {
            // With no more pages, pulling is limited to the start so only pull-to-refresh remains.
            fragment.refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
