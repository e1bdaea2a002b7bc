/*
 * Load-more trigger for LatestInfoFragment3. When the last item shows, it fetches the next page if
 * more exist and no load is running; if none remain, it limits pulling to the start of the list.
 */
package im.velnetro.colorful.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import im.velnetro.colorful.widget.LoadingFooterState;

class LoadMoreListener4 implements PullToRefreshBase.OnLastItemVisibleListener {

    final LatestInfoFragment3 fragment;

    LoadMoreListener4(LatestInfoFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        if (fragment.hasMore) {
            if (fragment.canLoadMore) {
                // Cleared before fetching so repeated last-item callbacks send no duplicate
                // requests; the footer goes back to Idle after 3000 ms whatever the response.
                fragment.canLoadMore = false;
                fragment.progressView.setState(LoadingFooterState.Loading);
                fragment.handler.postDelayed(new ResetLoadStateAfterDelay(this), 3000);
                fragment.fetchArticles();
            }
        } else {
            fragment.refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
