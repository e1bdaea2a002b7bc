/*
 * Clears the stored rooms through DbHLSRoomUtils on the AsyncTask background thread;
 * UploadQueuedThread starts it once its queue has drained and no more tasks are expected.
 */
package im.velnetro.colorful.av.hls.upload;

import android.os.AsyncTask;

import im.velnetro.colorful.av.hls.task.DbHLSRoomUtils;

class CleanupRoomsTask extends AsyncTask<Object, Object, Object> {

    final UploadQueuedThread queue;

    CleanupRoomsTask(UploadQueuedThread queue) {
        this.queue = queue;
    }

    @Override
    protected Object doInBackground(Object... params) {
        DbHLSRoomUtils.clearRooms();
        return null;
    }
}
