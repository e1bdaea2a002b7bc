/*
 * Logs the start and duration of the segment concatenation command and asks the activity to delete
 * the segment files when it finishes. A failure sets writeFailed, which FrameEncodingThread checks
 * before merging audio.
 */
package im.velnetro.colorful.av;

import im.velnetro.colorful.util.LogUtil;
import im.velnetro.media.CommandCallback;

class ConcatH264Callback extends CommandCallback {

    final String command;
    /**
     * Timestamp taken in onStart so onFinish can log the elapsed milliseconds.
     */
    long startTime;
    final VideoRecorderActivity activity;

    ConcatH264Callback(VideoRecorderActivity activity, String command) {
        this.activity = activity;
        this.command = command;
    }

    @Override
    public void onStart() {
        startTime = System.currentTimeMillis();
        LogUtil.log("VideoRecorderActivity", "concatH264ToMP4 start, cmd " + command);
    }

    @Override
    public void onProgress(String message) {

    }

    @Override
    public void onFinish() {
        LogUtil.log("VideoRecorderActivity", "concatH264ToMP4 finish + time " + (System.currentTimeMillis() - startTime));
        // Segment cleanup is left to the activity, which holds the list of segment paths.
        activity.deleteSegments();
    }

    @Override
    public void onFailure(String message) {
        activity.writeFailed = true;
        LogUtil.log("VideoRecorderActivity", message);
    }

    @Override
    public void onSuccess(String message) {

    }
}
