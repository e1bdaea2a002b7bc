/*
 * Wipes all stored upload state and then finishes the upload activity. On a worker thread it stops
 * the upload service, clears the stored rooms and upload tasks, and deletes each entry directly
 * inside the recorder directory. Once that finishes, the UI thread closes the activity.
 * doInBackground and onPostExecute only forward to clearAll and onClearDone.
 */
package im.velnetro.colorful.av.hls;

import android.content.Intent;
import android.os.AsyncTask;

import im.velnetro.colorful.av.hls.task.DbHLSRoomUtils;
import im.velnetro.colorful.av.hls.task.DbHLSUploadTaskUtils;
import im.velnetro.colorful.av.hls.upload.UploadService;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.util.LogUtil;

import java.io.File;

class ClearUploadTask extends AsyncTask<Object, Void, Boolean> {
    final HLSUploadActivity activity;

    ClearUploadTask(HLSUploadActivity activity) {
        this.activity = activity;
    }

    protected Boolean clearAll(Object... objects) {
        // The service is stopped before the records and files are removed.
        Intent service = new Intent(activity, UploadService.class);
        activity.stopService(service);
        DbHLSRoomUtils.clearRooms();
        DbHLSUploadTaskUtils.clearTasks();
        File file = new File(StoragePaths.hlsRecorderDir);
        if (file.exists()) {
            File[] files = file.listFiles();
            // listFiles() returns null when the path is not a directory or cannot be read.
            if (files == null) {
                LogUtil.log("HLSUploadActivity", "dir listFiles is null");
            } else {
                for (File f : files) {
                    // Delete results are ignored; File.delete leaves non-empty subdirectories in
                    // place.
                    f.delete();
                }
            }
        } else {
            LogUtil.log("HLSUploadActivity", "dir not exists");
        }
        // The result is always null and is only passed on to onClearDone.
        return null;
    }

    protected void onClearDone(Boolean unused) {
        super.onPostExecute(unused);
        activity.finish();
    }

    @Override
    protected Boolean doInBackground(Object... objects) {
        return clearAll(objects);
    }

    @Override
    protected void onPostExecute(Boolean unused) {
        onClearDone(unused);
    }
}
