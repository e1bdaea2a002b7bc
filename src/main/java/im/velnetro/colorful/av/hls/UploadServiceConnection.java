/*
 * Connects the upload screen to the bound upload service. On connection it stores the service from
 * the binder and, if the upload thread has no tasks while the activity is uploading, starts the
 * upload tasks. It then registers the activity as the thread's listener and installs a new
 * progress callback. Disconnection is only logged.
 */
package im.velnetro.colorful.av.hls;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import im.velnetro.colorful.av.hls.upload.UploadBinder;
import im.velnetro.colorful.util.LogUtil;

class UploadServiceConnection implements ServiceConnection {
    final HLSUploadActivity activity;

    UploadServiceConnection(HLSUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        LogUtil.log("HLSUploadActivity", "onServiceConnected");
        activity.uploadService = ((UploadBinder) iBinder).getService();
        // Tasks are started only when the thread is empty, so a reconnect does not queue the same
        // work twice.
        if (activity.uploadService.getUploadThread().getTaskCount() == 0) {
            if (activity.uploading) {
                activity.startUploadTasks(false);
            }
        }

        // The listener and callback are set on every connection, including when tasks were already
        // running.
        activity.uploadService.getUploadThread().setListener(activity);
        UploadProgressListener progressListener = new UploadProgressListener(activity, activity.uploadService.getUploadThread());
        activity.uploadService.getUploadThread().setUploadCallback(progressListener);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        LogUtil.log("HLSUploadActivity", "onServiceDisconnected");
    }
}
