/*
 * Loads more records when the last list row becomes visible. It shows the Loading footer for 3000
 * ms and continues from the begin time of the last record in allRecords. firstLoad works as a
 * one-time guard: it is cleared here and set again by GroupRecordsTask, so each load-more waits
 * for the previous grouping to finish.
 */
package im.velnetro.colorful.activity.runing;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import im.velnetro.colorful.bean.RecordBean;
import im.velnetro.colorful.widget.LoadingFooterState;

class RefreshListener2 implements PullToRefreshBase.OnLastItemVisibleListener {

	final AllCyclingRecordActivity activity;
	RefreshListener2(AllCyclingRecordActivity activity){
		this.activity = activity;
	}
	@Override
	public void onLastItemVisible() {
		
		if(activity.loadingMore){
			
			if(activity.firstLoad){
				activity.firstLoad = false;
				// IdleStateTask puts the footer back after 3000 ms, whether or not the load has
				// finished by then.
				activity.emptyView.setState(LoadingFooterState.Loading);
				activity.handler.postDelayed(new IdleStateTask(this), 3000);
				activity.refreshing = false;
				// An empty allRecords sends no request, and firstLoad stays false.
				if(activity.allRecords.size()>0) activity.loadRecords(activity.allRecords.get(activity.allRecords.size()-1).getBegTime(), false);
			}
         }else{
        	 // When loadingMore is off, the list is limited to pull-from-start refreshing.
        	 activity.recordList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
         }
         
	}
	
	
	
}
