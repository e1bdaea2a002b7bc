/*
 * Reads the stored riding records in the background and keeps the converted list as the activity's
 * loadedRecords. It calls listRecords with (0, 0), while LoadRecordsTask passes (20, 0). Nothing
 * in this task refreshes the list display.
 */
package im.velnetro.colorful.activity.runing;

import android.os.AsyncTask;

import im.velnetro.colorful.bean.RecordBean;
import im.velnetro.colorful.db.bean.CycRecordInfo;
import im.velnetro.colorful.db.manager.CycRecordManager;

import java.util.List;

class LoadHistoryTask extends AsyncTask {

	final AllCyclingRecordActivity activity;
	LoadHistoryTask(AllCyclingRecordActivity activity){
		this.activity = activity;
	}
	
	protected List<RecordBean> queryHistory(Object... params) {
		List<CycRecordInfo> results = CycRecordManager.getInstance().listRecords(0, 0);
		return activity.convertRecords(results);
	}
	
	protected void applyHistory(List<RecordBean> result){
		// The list is only stored, so any display of it must be triggered somewhere else.
		super.onPostExecute(result);
		activity.loadedRecords = result;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return queryHistory(params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		applyHistory((List<RecordBean>)result);
	}
	
	
}
