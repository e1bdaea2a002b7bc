package im.velnetro.colorful.av.hls;

import im.velnetro.colorful.av.hls.upload.UploadCallback;
import im.velnetro.colorful.av.hls.upload.UploadQueuedThread;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;
import im.velnetro.colorful.util.LogUtil;

/**
 * 直播封面的上传回调：封面上传后开始每 3 秒显示一次上传网速
 */
class UploadCoverCallback extends UploadCallback {
    final HLSRecorderActivity activity;
    final long startTime;

    UploadCoverCallback(HLSRecorderActivity activity, UploadQueuedThread thread, long startTime) {
        super(thread);
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void onUploadFinished(CloudUploadResponse cloudUploadResponse, String room, int index) {
        LogUtil.log("HLSRecorderActivity", "upload cover success, time " + (System.currentTimeMillis() - startTime));
        activity.uiHandler.removeMessages(2);
        activity.uiHandler.sendEmptyMessageDelayed(2, 3000);
    }
}
