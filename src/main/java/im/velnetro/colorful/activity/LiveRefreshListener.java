package im.velnetro.colorful.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.p;

class LiveRefreshListener implements p<ListView> {

	final LiveVideoListActivity activity;
	
	LiveRefreshListener(LiveVideoListActivity activity) {
		this.activity = activity;		
	}
	
	@Override
	public void a(g<ListView> refreshView) {
		activity.pageNo = 1;
		activity.loadVideos(false, false);
	}
}
