package im.velnetro.colorful.activity;

import android.widget.AbsListView;

import im.velnetro.colorful.widget.LoadingFooterState;

/**
 * Drives paging in CircleDetailActivity. When the list is scrolled to its last item and a feed is
 * loaded, currentTab picks which list to extend. Tab 1 loads cheers, tab 2 forwards and tab 3
 * comments. Each tab sets the footer to Loading before its request, or to TheEnd when its hasMore
 * flag is false.
 */
class CircleScrollListener implements AbsListView.OnScrollListener {
	CircleScrollListener(final CircleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
	                     int visibleItemCount, int totalItemCount) {
		// The last item is visible when the first visible index plus the visible count equals the
		// total, e.g. 10 + 8 == 18. An empty list also matches, since 0 + 0 == 0.
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			// No paging happens until the feed itself has loaded.
			if (activity.feed != null) {
				// Any tab value other than 1, 2 or 3 leaves the footer untouched and loads
				// nothing.
				switch (activity.currentTab) {
					case 1:
						if (activity.hasMoreCheers) {
							activity.listFooter.setState(LoadingFooterState.Loading);
							activity.loadCheers();
						} else {
							activity.listFooter.setState(LoadingFooterState.TheEnd);
						}
						break;
					case 2:
						if (activity.hasMoreForwards) {
							activity.listFooter.setState(LoadingFooterState.Loading);
							activity.loadForwards();
						} else {
							activity.listFooter.setState(LoadingFooterState.TheEnd);
						}
						break;
					case 3:
						if (activity.hasMoreComments) {
							activity.listFooter.setState(LoadingFooterState.Loading);
							activity.loadComments();
						} else {
							activity.listFooter.setState(LoadingFooterState.TheEnd);
						}
						break;
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	final CircleDetailActivity activity;
}
