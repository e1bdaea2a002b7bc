package im.velnetro.colorful.av.hls;

import im.velnetro.colorful.av.hls.upload.UploadCallback;
import im.velnetro.colorful.av.hls.upload.UploadQueuedThread;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;
import im.velnetro.colorful.util.LogUtil;

/**
 * 直播 TS 分段的上传回调：统计上传字节（RecorderHandler 每 3 秒据此显示网速），
 * 上传完成后在进度条上标出已上传的部分
 */
class TsUploadCallback extends UploadCallback {
    final HLSRecorderActivity activity;
    final int partIndex;
    final String tsPath;
    final int progressEnd;

    TsUploadCallback(HLSRecorderActivity activity, UploadQueuedThread thread, int partIndex, String tsPath, int progressEnd) {
        super(thread);
        this.activity = activity;
        this.partIndex = partIndex;
        this.tsPath = tsPath;
        this.progressEnd = progressEnd;
    }

    @Override
    public void onProgress(long total, long current, boolean isUploading, int index) {
        // uploadSpeed: 正在上传的分段序号，uploadedCount: 上次统计时的分段序号，lastSpeedTime: 已计入的字节
        activity.uploadSpeed = index;
        if (index == activity.uploadedCount) {
            activity.uploadStartTime += current - activity.lastSpeedTime;
        } else if (index > activity.uploadedCount) {
            activity.uploadStartTime += current;
        }
        activity.lastSpeedTime = current;
    }

    @Override
    public void onUploadFinished(CloudUploadResponse cloudUploadResponse, String room, int index) {
        LogUtil.log("HLSRecorderActivity", "upload ts success " + tsPath + " index " + index);
        activity.lastSpeedTime = 0;
        activity.progressBar.setSecondaryProgress(progressEnd);
    }
}
