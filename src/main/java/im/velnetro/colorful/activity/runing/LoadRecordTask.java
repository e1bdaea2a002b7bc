/*
 * Loads one cycling record by the activity's recordId off the UI thread. It then stores the record
 * and refreshes the detail views on the UI thread.
 */
package im.velnetro.colorful.activity.runing;

import android.os.AsyncTask;

import im.velnetro.colorful.db.bean.CycRecordInfo;
import im.velnetro.colorful.db.manager.CycRecordManager;

/**
 * 加载骑车记录
 */
class LoadRecordTask extends AsyncTask<Object, Void, CycRecordInfo> {
    LoadRecordTask(RunMapActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected CycRecordInfo doInBackground(Object... o) {

        return CycRecordManager.getInstance().loadRecord(activity.recordId);
    }

    @Override
    protected void onPostExecute(CycRecordInfo record) {
        super.onPostExecute(record);
        // A null result still triggers refreshViews, which then shows only the finish time.
        activity.recordInfo = record;
        activity.refreshViews();
    }

    final RunMapActivity activity;

}
