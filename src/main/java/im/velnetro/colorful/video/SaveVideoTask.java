/*
 * Copies the video to the chosen path on the AsyncTask worker thread. doInBackground hands off to
 * saveInBackground, and onPostExecute hands off to onSaveResult on the UI thread. That second step
 * dismisses the progress shown by SaveVideoClickListener and reports the outcome.
 */
package im.velnetro.colorful.video;

import android.os.AsyncTask;
import android.widget.Toast;

import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.FileUtils;

class SaveVideoTask extends AsyncTask<Object, Object, Boolean> {
    final SaveVideoClickListener parent;
    final String path;

    SaveVideoTask(SaveVideoClickListener parent, String path) {
        this.parent = parent;
        this.path = path;
    }

    /**
     * The source is the activity's localPath when set, else playingPath; when both are null, no
     * copy is tried and the result is false.
     */
    protected Boolean saveInBackground(Object... params) {
        String from = null;
        if (parent.activity.localPath != null) {
            from = parent.activity.localPath;
        } else if (parent.activity.playingPath != null) {
            from = parent.activity.playingPath;
        }
        return from != null && FileUtils.copyFile(from, path);
    }

    protected void onSaveResult(Boolean success) {
        parent.activity.dismissProgress();
        // Success shows a long toast naming the save directory and passes the new path to
        // AppUtils.scanMediaFile; failure shows a short toast.
        if (success) {
            Toast.makeText(parent.activity, "视频已保存到" + StoragePaths.saveVideoDir,
                    Toast.LENGTH_LONG).show();
            AppUtils.scanMediaFile(parent.activity, path);
        } else {
            Toast.makeText(parent.activity, "保存视频失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Boolean doInBackground(Object... objects) {
        return saveInBackground(objects);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onSaveResult(result);
    }
}
