/*
 * Binds the activity to the upload service: on connect it unwraps the binder as UploadBinder,
 * stores the service on the activity and registers the activity as listener of the service's
 * upload thread.
 */
package im.velnetro.colorful.av.hls;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import im.velnetro.colorful.av.hls.upload.UploadBinder;
import im.velnetro.colorful.util.LogUtil;

class RecorderServiceConnection implements ServiceConnection {
    final HLSRecorderActivity activity;

    RecorderServiceConnection(final HLSRecorderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        LogUtil.log("HLSRecorderActivity", "onServiceConnected");
        this.activity.uploadService = ((UploadBinder)binder).getService();
        this.activity.uploadService.getUploadThread().setListener(this.activity);
    }

    @Override
    public void onServiceDisconnected(final ComponentName componentName) {
        // Only logs; uploadService keeps its last reference after a disconnect.
        LogUtil.log("HLSRecorderActivity", "onServiceDisconnected");
    }
}
