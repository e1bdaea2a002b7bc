/*
 * Saves a finished record to the database off the UI thread, using only the first argument. Back
 * on the UI thread it either starts the upload or reports failure.
 */
package im.velnetro.colorful.activity.runing;

import android.os.AsyncTask;

import im.velnetro.colorful.db.bean.CycRecordInfo;
import im.velnetro.colorful.db.manager.CycRecordManager;
import im.velnetro.colorful.util.AppUtils;

/**
 * 保存骑车记录
 */
class SaveRecordTask extends AsyncTask<CycRecordInfo, Void, Long> {
    SaveRecordTask(MainRunActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected Long doInBackground(CycRecordInfo... params) {
        CycRecordInfo info = params[0];
        return CycRecordManager.getInstance().saveRecord(info);
    }

    @Override
    protected void onPostExecute(Long result) {
        super.onPostExecute(result);
        // A positive id leaves the progress dialog up for uploadRecord. Zero or below dismisses
        // the dialog and shows a save-failed toast.
        if(result > 0){//保存成功后直接上传
            activity.uploadRecord();
        }else{
            activity.dismissProgress();
            AppUtils.showToastSafe(activity, "保存数据失败");
        }
    }

    final MainRunActivity activity;

}
