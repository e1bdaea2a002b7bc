/*
 * Starts the next page when the last row becomes visible, but only while hasMore and loadReady are
 * both true. loadReady is set to false first, so further scroll events send nothing until a
 * callback sets it back.
 */
package im.velnetro.colorful.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import im.velnetro.colorful.widget.LoadingFooterState;

class LoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final LatestInfoFragment owner;

	LoadMoreListener(LatestInfoFragment owner) {
        this.owner = owner;
    }

	@Override
	public void onLastItemVisible() {
		if (owner.hasMore) {
			// 加载更多
			if (owner.loadReady) {
				owner.loadReady = false;
				owner.progressView.setState(LoadingFooterState.Loading);
				owner.handler.postDelayed(new LoadingIdleRunnable(this), 3000);
				owner.loadActivityList();
			}
		} else {
			// With no more pages, only pulling from the start stays enabled.
			owner.refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}
}
