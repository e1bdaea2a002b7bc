/*
 * Reports the outcome of loading the ffmpeg binary back into the owning WatermarkLoadTask by
 * setting its loaded flag, logging the milliseconds elapsed since the given start time on success.
 */
package im.velnetro.colorful.av;

import im.velnetro.ffmpeg.FfmpegCallback;
import im.velnetro.colorful.util.LogUtil;

class FfmpegLoadCallback extends FfmpegCallback {

    final WatermarkLoadTask task;
    final long startTime;

    FfmpegLoadCallback(WatermarkLoadTask task, long startTime) {
        this.task = task;
        this.startTime = startTime;
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        LogUtil.log("VideoRecorderActivity", "load ffmpeg binary success time "
                + (System.currentTimeMillis() - startTime));
        task.loaded = true;
    }

    @Override
    public void onFailure() {
        task.loaded = false;
    }
}
