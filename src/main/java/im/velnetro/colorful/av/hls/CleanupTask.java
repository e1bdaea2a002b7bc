/*
 * Wipes recorder state off the UI thread and then closes the activity. doInBackground clears the
 * stored HLS rooms, then the upload tasks, then deletes the recorder directory tree.
 * onPostExecute, back on the UI thread, calls finish.
 */
package im.velnetro.colorful.av.hls;

import android.os.AsyncTask;

import im.velnetro.colorful.av.hls.task.DbHLSRoomUtils;
import im.velnetro.colorful.av.hls.task.DbHLSUploadTaskUtils;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.util.FileUtils;

import java.io.File;

class CleanupTask extends AsyncTask<Object, Object, Boolean> {
    final HLSRecorderActivity activity;

    CleanupTask(final HLSRecorderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(final Object... array) {
        return this.runCleanup(array);
    }

    @Override
    protected void onPostExecute(final Boolean b) {
        this.onCleanupDone(b);
    }

    protected void onCleanupDone(final Boolean b) {
        super.onPostExecute(b);
        this.activity.finish();
    }

    protected Boolean runCleanup(final Object... array) {
        DbHLSRoomUtils.clearRooms();
        DbHLSUploadTaskUtils.clearTasks();
        FileUtils.deleteRecursively(new File(StoragePaths.hlsRecorderDir));
        // Returns null, so the Boolean handed to onCleanupDone carries no result; that method does
        // not read it.
        return null;
    }
}
