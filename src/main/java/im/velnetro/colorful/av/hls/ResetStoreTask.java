package im.velnetro.colorful.av.hls;

import android.os.AsyncTask;

import im.velnetro.colorful.av.hls.task.DbHLSRoomUtils;
import im.velnetro.colorful.av.hls.task.DbHLSUploadTaskUtils;
import im.velnetro.colorful.av.hls.upload.UploadService;

/**
 * 发起直播前整理上传记录：还有未上传完的直播时提示先上传，否则清掉上次留下的记录
 */
class ResetStoreTask extends AsyncTask<Object, Object, Boolean> {
    final HLSRecorderActivity activity;

    ResetStoreTask(HLSRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Object... objects) {
        if (UploadService.uploading
                || (DbHLSRoomUtils.countRooms() > 0 && DbHLSUploadTaskUtils.countTasks() > 0)) {
            return false;
        }
        DbHLSRoomUtils.clearRooms();
        DbHLSUploadTaskUtils.clearTasks();
        return true;
    }

    @Override
    protected void onPostExecute(Boolean reset) {
        if (!reset) {
            activity.showUploadNotCompleteDialog();
        }
    }
}
