/*
 * Writes the first execute argument, cast to HLSUploadTask, to the database through
 * DbHLSUploadTaskUtils off the main thread; UploadQueuedThread passes it QueuedUploadTask objects.
 */
package im.velnetro.colorful.av.hls.upload;

import android.os.AsyncTask;

import im.velnetro.colorful.av.hls.task.DbHLSUploadTaskUtils;
import im.velnetro.colorful.db.bean.HLSUploadTask;

class SaveTaskAsyncTask extends AsyncTask<Object, Object, Object> {
    @Override
    protected Object doInBackground(Object... params) {
        DbHLSUploadTaskUtils.insertTask((HLSUploadTask)params[0]);
        return null;
    }
}
