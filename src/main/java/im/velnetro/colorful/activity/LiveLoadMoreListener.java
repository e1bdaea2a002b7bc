/*
 * Loads the next page of live videos when the list's last item becomes visible.
 */
package im.velnetro.colorful.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import im.velnetro.colorful.widget.LoadingFooterState;

class LiveLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

	final LiveVideoListActivity activity;
	
	LiveLoadMoreListener(LiveVideoListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLastItemVisible() {
		// A footer in the Loading state means a load is already running, so this event is ignored.
		if (activity.emptyPageView.getState().equals(LoadingFooterState.Loading)) {
			return;
		} else if (activity.pageSize >= 10) {
			activity.emptyPageView.setState(LoadingFooterState.Loading);
			activity.loadVideos(false, true);
		}
	}
}
