/*
 * Tracks one raw-to-H.264 encoding command. It logs the start and elapsed time and deletes the
 * temporary input file when the command finishes. On failure it sets the activity's writeFailed
 * flag, which FrameEncodingThread checks before concatenating and saving.
 */
package im.velnetro.colorful.av;

import im.velnetro.colorful.util.LogUtil;
import im.velnetro.media.CommandCallback;

import java.io.File;

class YuvToH264Callback extends CommandCallback {

    final String command;
    final String tempPath;
    /**
     * Recorded in onStart so onFinish can report the encoding duration in milliseconds.
     */
    long startTime;
    final VideoRecorderActivity activity;

    YuvToH264Callback(VideoRecorderActivity activity, String command, String tempPath) {
        this.activity = activity;
        this.command = command;
        this.tempPath = tempPath;
    }


    @Override
    public void onStart() {
        startTime = System.currentTimeMillis();
        LogUtil.log("VideoRecorderActivity", "yuvToH264 start, cmd " + command);
    }

    @Override
    public void onProgress(String message) {

    }

    @Override
    public void onFinish() {
        LogUtil.log("VideoRecorderActivity", "yuvToH264 finish + time " + (System.currentTimeMillis() - startTime));
        // The raw input is removed once encoding ends. The existence check skips a file that is
        // already gone.
        File segment = new File(tempPath);
        if (segment.exists()) segment.delete();
    }

    @Override
    public void onFailure(String message) {
        LogUtil.log("VideoRecorderActivity", message);
        // Marks the whole recording as failed, not just this segment, so later steps skip saving.
        activity.writeFailed = true;
    }

    @Override
    public void onSuccess(String message) {

    }
}
