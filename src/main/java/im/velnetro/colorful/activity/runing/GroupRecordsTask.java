/*
 * Turns the sorted riding records into a grouped list for display. In the background, the records
 * are sorted and each one is marked as a month or day header. The first record of each month gets
 * that month's total distance and speed, and each month header is stored in the activity's
 * recordMap. On the UI thread, the list is stored as queryRecords, the list adapter is refreshed,
 * and firstLoad is set again.
 */
package im.velnetro.colorful.activity.runing;

import android.os.AsyncTask;

import im.velnetro.colorful.bean.RecordBean;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.track.DateUtil;
import im.velnetro.colorful.util.track.RecordComparator;

import java.util.Collections;
import java.util.List;

class GroupRecordsTask extends AsyncTask {

	final AllCyclingRecordActivity activity;
	GroupRecordsTask(AllCyclingRecordActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Only the first list passed in is used. It is sorted and marked in place, and the same list
	 * is returned.
	 */
	protected List<RecordBean> groupRecords(List<RecordBean>... lists) {
			List<RecordBean> list = lists[0];
			
			
			Collections.sort(list, new RecordComparator());
			
			double totalDistance = 0;
			double totalTime = 0;
			// tempRecord/lastRecord track the title record of the current month
			RecordBean tempRecord=null, lastRecord=null;
			int i=0;
			for(RecordBean record : list){
				
				// The first record always opens both a month group and a day group.
				if(i == 0){
					record.setMonthTitle(true);
					record.setMonth(DateUtil.getMonthLabel(record.getBegTime()));
					record.setDayTitle(true);
					record.setDay(DateUtil.getDayLabel(record.getBegTime()));
					tempRecord =record;
					
					totalDistance =  record.getDistance();
					totalTime =  record.getDur();
					// The key is the month label. A later header with the same label replaces this
					// one.
					activity.recordMap.put(record.getMonth(), record);
				}else {
					// Records are compared with their neighbour in sorted order, so a month or day
					// boundary shows up when two neighbours differ.
					if (DateUtil.isSameMonth(list.get(i-1).getBegTime(), record.getBegTime())) {
						if (!DateUtil.isSameDay(list.get(i-1).getBegTime(), record.getBegTime())) {
							record.setDayTitle(true);
							record.setDay(DateUtil.getDayLabel(record.getBegTime()));
						}
						// The totals build up until the month changes.
						totalDistance += record.getDistance();
						totalTime +=  record.getDur();
						// Every record gets its month label, so MonthScrollListener can look up
						// the header of its month.
						record.setMonth(DateUtil.getMonthLabel(record.getBegTime()));
						tempRecord = lastRecord;
					}else{
						// The month that just ended gets its totals here, before the counters are
						// reset for the new month.
						if(lastRecord != null){
							lastRecord.setTotalDistane(AppUtils.formatDecimal((totalDistance/1000))+ "公里");
							// For example, a total distance of 10000 and a total time of 1800000
							// give 10000*1000*3.6/1800000 = 20.
							lastRecord.setTotalSpeed(AppUtils.formatDecimal(totalDistance * 1000 * 3.6 / totalTime) + "公里/小时");
						}
						record.setMonthTitle(true);
						record.setMonth(DateUtil.getMonthLabel(record.getBegTime()));
						record.setDayTitle(true);
						record.setDay(DateUtil.getDayLabel(record.getBegTime()));
						tempRecord = record;
						totalDistance = record.getDistance();
						totalTime =   record.getDur();
						activity.recordMap.put(record.getMonth(), record);
					}
				}
				i++;
				lastRecord = tempRecord;
			}
			
			// The last month never meets a boundary, so it gets its totals here. For an empty
			// list, tempRecord stays null and this step is skipped.
			if(tempRecord != null){
				tempRecord.setTotalDistane(AppUtils.formatDecimal((totalDistance/1000))+ "公里");
			    tempRecord.setTotalSpeed(AppUtils.formatDecimal(totalDistance * 1000 * 3.6 / totalTime) + "公里/小时");		
			}
			
			return list;
	}
	
	protected void applyGroups(List<RecordBean> result){
		// The activity's recordAdapter reads queryRecords, so it has to be set before the refresh
		// is posted.
		super.onPostExecute(result);
		activity.queryRecords = result;
		activity.runOnUiThread(new AdapterRefreshTask(this));
		// Setting firstLoad lets RefreshListener2 start another load-more.
		activity.firstLoad = true;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return groupRecords((List<RecordBean>[])params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		applyGroups((List<RecordBean>)result);
	}
	
	
}
