/*
 * Logs the start and elapsed time of one external media command and deletes two temporary files
 * when it finishes. A failure sets the activity's shared writeFailed flag, which
 * FrameEncodingThread reads before it saves and shows the result.
 */
package im.velnetro.colorful.av;

import im.velnetro.colorful.util.LogUtil;
import im.velnetro.media.CommandCallback;

import java.io.File;

class AacMp4ToMp4Callback extends CommandCallback {


    final String command;
    final String firstTempPath;
    final String secondTempPath;
    /**
     * Set in onStart and read in onFinish, so the logged duration is correct only if onStart ran
     * first.
     */
    long startTime;
    final VideoRecorderActivity activity;

    AacMp4ToMp4Callback(VideoRecorderActivity activity, String command, String fPath, String sPath) {
        this.activity = activity;
        this.command = command;
        this.firstTempPath = fPath;
        this.secondTempPath = sPath;
    }


    @Override
    public void onStart() {
        startTime = System.currentTimeMillis();
        LogUtil.log("VideoRecorderActivity", "aacMP4ToMP4 start, cmd " + command);
    }

    @Override
    public void onProgress(String message) {

    }

    @Override
    public void onFinish() {
        LogUtil.log("VideoRecorderActivity", "aacMP4ToMP4 finish + time " + (System.currentTimeMillis() - startTime));
        // Each temporary file is deleted only if it still exists, so a file that is already gone
        // is skipped without error.
        File segment = new File(firstTempPath);
        if (segment.exists()) segment.delete();
        File segment2 = new File(secondTempPath);
        if (segment2.exists()) segment2.delete();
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
