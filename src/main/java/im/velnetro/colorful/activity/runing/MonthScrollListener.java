/*
 * Keeps a summary bar above the record list that shows the month of the first visible row. It
 * hides the bar when that row is itself a month header. GroupRecordsTask fills the recordMap that
 * this lookup uses, keyed by month label.
 */
package im.velnetro.colorful.activity.runing;

import android.view.View;
import android.widget.AbsListView;

import im.velnetro.colorful.bean.RecordBean;

class MonthScrollListener implements AbsListView.OnScrollListener {

	final AllCyclingRecordActivity activity;
	MonthScrollListener(AllCyclingRecordActivity activity){
		this.activity = activity;
	}
	
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
		// This skips the rest while the adapter is missing, or while the visible index is past the
		// adapter's rows during a list change.
		if(activity.recordAdapter == null||activity.recordAdapter.getCount()<=firstVisibleItem) return;
		RecordBean record = (RecordBean) activity.recordAdapter.getItem(firstVisibleItem);
		if (record != null) {
			// A month header row already shows its own totals, so the bar would repeat them.
			if (record.isMonthTitle()) {
				activity.titleLayout.setVisibility(View.GONE);
			}else{
				// The lookup works because GroupRecordsTask gives every record its month label. If
				// a label is missing, the bar is shown with its previous content.
				if (activity.recordMap.containsKey(record.getMonth())) {
					activity.showSummary(activity.recordMap.get(record.getMonth()));
				}
				activity.titleLayout.setVisibility(View.VISIBLE);
			}
		}
	}
	
}
