/*
 * Decides whether there is anything left to upload. On a worker thread it checks that at least one
 * room and at least one upload task are stored. If both exist, the activity loads the upload
 * tasks. Otherwise a dialog titled "All live videos have been uploaded" appears with a single OK
 * button that closes the activity.
 */
package im.velnetro.colorful.av.hls;

import android.os.AsyncTask;

import im.velnetro.colorful.av.hls.task.DbHLSRoomUtils;
import im.velnetro.colorful.av.hls.task.DbHLSUploadTaskUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class UploadCheckTask extends AsyncTask<Object, Void, Boolean> {
    final HLSUploadActivity activity;

    UploadCheckTask(HLSUploadActivity activity) {
        this.activity = activity;
    }

    protected Boolean checkUploaded(Object... objects) {
        // Both counts must be positive; a room with no tasks counts as fully uploaded.
        return (DbHLSRoomUtils.countRooms() > 0 && DbHLSUploadTaskUtils.countTasks() > 0);
    }

    protected void onCheckDone(Boolean uploaded) {
        super.onPostExecute(uploaded);
        if (uploaded) {
            activity.loadUploadTasks();
        } else {
            final TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
            // With outside taps and back presses disabled, the OK button is the only way out of
            // the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle("直播视频已全部上传");
            dialog.addButton("确定", new UploadCheckClickListener(this, dialog));
        }
    }

    @Override
    protected Boolean doInBackground(Object... objects) {
        return checkUploaded(objects);
    }

    @Override
    protected void onPostExecute(Boolean uploaded) {
        onCheckDone(uploaded);
    }
}
