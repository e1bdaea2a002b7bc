/*
 * Loads the stored riding records in the background with listRecords(20, 0) and converts them to
 * RecordBean. On the UI thread, it stores them as queryRecords and caches them on the activity. It
 * then starts loadRecords from 0, with refreshing set to true.
 */
package im.velnetro.colorful.activity.runing;

import android.os.AsyncTask;

import im.velnetro.colorful.bean.RecordBean;
import im.velnetro.colorful.db.bean.CycRecordInfo;
import im.velnetro.colorful.db.manager.CycRecordManager;

import java.util.List;

class LoadRecordsTask extends AsyncTask {

	final AllCyclingRecordActivity activity;
    LoadRecordsTask(AllCyclingRecordActivity activity){
    	this.activity = activity;
    }
	protected List<RecordBean> queryRecentRecords(Object... params) {
		List<CycRecordInfo> results = CycRecordManager.getInstance().listRecords(20, 0);
		return activity.convertRecords(results);
	}
	
	protected void applyRecords(List<RecordBean> result){
		super.onPostExecute(result);
		// cacheRecords is handed queryRecords only after that field has been set here.
		activity.queryRecords = result;
		activity.cacheRecords(activity.queryRecords);
		// refreshing is true for this first load from 0. RefreshListener2 sets it to false before
		// loading more.
		activity.refreshing = true;
		activity.loadRecords(0, false);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return queryRecentRecords(params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		applyRecords((List<RecordBean>)result);
	}
	
	
	
	
	
}
