/*
 * Android service that hosts one UploadQueuedThread with capacity 400. onCreate creates and starts
 * the thread, onBind hands clients an UploadBinder, and onDestroy detaches callbacks and releases
 * the thread. The thread calls back into endLive and stopSelf once its queue drains. The static
 * uploading and paused flags are process-wide, set by the thread and through setPaused.
 */
package im.velnetro.colorful.av.hls.upload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.av.hls.request.EndLiveParam;
import im.velnetro.colorful.av.hls.request.EndLiveRequest;
import im.velnetro.colorful.net.RequestManager;
import im.velnetro.colorful.util.LogUtil;

public class UploadService extends Service {

    /**
     * Set true when tasks are accepted, and false when the queue drains or the service is
     * destroyed.
     */
    public static boolean uploading;

    /**
     * Static, so every instance shares one value; setPaused writes it through this.
     */
    private static boolean paused;

    private UploadQueuedThread uploadThread;

    int pendingCount;


    public static boolean isPaused() {
        return paused;
    }

    public UploadQueuedThread getUploadThread() {
        return uploadThread;
    }

    /**
     * Sends the end-live request with type 2 and the current role's interest id; both callbacks
     * get this service, and the error callback also gets the room number.
     */
    public void endLive(String liveRoomNo) {
        LogUtil.log("UploadService", "end live start");
        EndLiveParam param = new EndLiveParam(ColorfulApplication.getLoginToken());
        param.setIid(ColorfulApplication.getCurrentRole().getInterestId());
        param.setRoomNo(liveRoomNo);
        param.setType(2);
        EndLiveRequest request = new EndLiveRequest(param, new EndLiveCallback(this, this),
                new EndLiveErrorCallback(this, this, liveRoomNo));
        RequestManager.addRequest(request);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.log("UploadService", "onBind");
        UploadBinder uploadBinder = new UploadBinder(this);
        return uploadBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.log("UploadService", "onCreate");
        if (uploadThread != null) {
            uploadThread.release();
            LogUtil.log("UploadService", "onCreate, mUploadQueuedThread != null, release()");
        }
        uploadThread = new UploadQueuedThread(400, this);
        uploadThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.log("UploadService", "onDestroy");
        uploading = false;
        // Callbacks are detached first, then release ends the worker's loop.
        if (uploadThread != null) {
            uploadThread.detachCallback();
            uploadThread.release();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.log("UploadService", "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.log("UploadService", "onUnbind");
        return super.onUnbind(intent);
    }
}
