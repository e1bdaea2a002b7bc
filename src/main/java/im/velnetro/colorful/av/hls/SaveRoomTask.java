/*
 * Saves the cover bytes off the UI thread through activity.saveCover. Then, on the UI thread and
 * only when that returned true, it records the room with its title and cover path and uploads the
 * room info.
 */
package im.velnetro.colorful.av.hls;

import android.os.AsyncTask;
import android.text.TextUtils;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.av.hls.upload.UploadQueuedThread;
import im.velnetro.colorful.db.bean.HLSRoom;

class SaveRoomTask extends AsyncTask<Object, Object, Boolean> {
    final HLSRecorderActivity activity;
    final byte[] coverData;

    SaveRoomTask(final HLSRecorderActivity activity, final byte[] coverData) {
        super();
        this.activity = activity;
        this.coverData = coverData;
    }

    @Override
    protected Boolean doInBackground(final Object... array) {
        return this.runSave(array);
    }

    @Override
    protected void onPostExecute(final Boolean b) {
        this.onSaveDone(b);
    }

    protected void onSaveDone(final Boolean b) {
        if (b) {
            String title = this.activity.titleEdit.getText().toString();
            // TextUtils.isEmpty covers both null and empty text, and either falls back to the
            // current role's nickname followed by a fixed suffix.
            if (TextUtils.isEmpty(title)) {
                title = ColorfulApplication.getCurrentRole().getNickname() + "发起的直播";
            }
            // The room is saved through UploadQueuedThread before uploadRoomInfo is called, and
            // both use the same static cover path.
            UploadQueuedThread.saveRoom(new HLSRoom(this.activity.roomNo, HLSRecorderActivity.coverPath, title));
            this.activity.uploadRoomInfo(this.activity.roomNo, HLSRecorderActivity.coverPath);
        }
    }

    protected Boolean runSave(final Object... array) {
        return this.activity.saveCover(this.coverData);
    }
}
