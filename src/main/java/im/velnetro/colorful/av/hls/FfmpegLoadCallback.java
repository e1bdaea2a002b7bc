/*
 * Records whether loading the ffmpeg binary worked in the owning LoadWatermarkTask's succeeded
 * flag, logging how long it took on success.
 */
package im.velnetro.colorful.av.hls;

import im.velnetro.ffmpeg.FfmpegCallback;
import im.velnetro.colorful.util.LogUtil;

class FfmpegLoadCallback extends FfmpegCallback {
    final LoadWatermarkTask task;
    final long startTime;

    FfmpegLoadCallback(LoadWatermarkTask task, long startTime) {
        this.task = task;
        this.startTime = startTime;
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        // Elapsed milliseconds are now minus startTime; for example, a start of 1000 and success
        // at 1350 logs 350.
        LogUtil.log("HLSRecorderActivity",
                "load ffmpeg binary success time " + (System.currentTimeMillis() - startTime));
        task.succeeded = true;
    }

    @Override
    public void onFailure() {
        task.succeeded = false;
    }
}
