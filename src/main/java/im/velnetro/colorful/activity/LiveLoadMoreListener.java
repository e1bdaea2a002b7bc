package im.velnetro.colorful.activity;

import com.handmark.pulltorefresh.library.n;

import im.velnetro.colorful.widget.LoadingFooterState;

class LiveLoadMoreListener implements n {

	final LiveVideoListActivity activity;
	
	LiveLoadMoreListener(LiveVideoListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a() {
		if (activity.emptyPageView.getState().equals(LoadingFooterState.Loading)) {
			return;
		} else if (activity.pageSize >= 10) {
			activity.emptyPageView.setState(LoadingFooterState.Loading);
			activity.loadVideos(false, true);
		}
	}
}
