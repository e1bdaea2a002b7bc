/*
 * Inserts the HLSRoom passed as the first execute argument through DbHLSRoomUtils on a background
 * thread; any further arguments are ignored.
 */
package im.velnetro.colorful.av.hls.upload;

import android.os.AsyncTask;

import im.velnetro.colorful.av.hls.task.DbHLSRoomUtils;
import im.velnetro.colorful.db.bean.HLSRoom;

class SaveRoomAsyncTask extends AsyncTask<Object, Object, Object> {
    @Override
    protected Object doInBackground(Object... params) {
        DbHLSRoomUtils.insertRoom((HLSRoom) params[0]);
        return null;
    }
}
