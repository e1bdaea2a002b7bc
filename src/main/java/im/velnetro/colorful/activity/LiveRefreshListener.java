/*
 * Pull-to-refresh handler: it resets paging to page 1 and reloads with loadVideos(false, false),
 * unlike the load-more listener's (false, true).
 */
package im.velnetro.colorful.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LiveRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final LiveVideoListActivity activity;
	
	LiveRefreshListener(LiveVideoListActivity activity) {
		this.activity = activity;		
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pageNo = 1;
		activity.loadVideos(false, false);
	}
}
