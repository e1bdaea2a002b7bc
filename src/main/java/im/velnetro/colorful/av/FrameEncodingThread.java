/*
 * Turns recorded frame segments into a finished video on a background thread, working through
 * state shared with the owning recorder activity. Each segment path taken from the activity's
 * blocking queue is processed into a numbered output file, until capture ends, no review is
 * pending and the queue is drained. The outputs are then concatenated at a measured frame rate and
 * merged with the audio track into a timestamped file. Finally, the wake lock and dialog are
 * released and the UI is told whether to show or release the result.
 */
package im.velnetro.colorful.av;

import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.util.LogUtil;

import java.io.File;
import java.text.SimpleDateFormat;

class FrameEncodingThread extends Thread {

    final VideoRecorderActivity activity;

    FrameEncodingThread(VideoRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        do {
            try {
                String fileAdd = activity.segmentPathQueue.take();
                // In a do-while, continue still re-evaluates the loop condition, so an empty path
                // can wake a blocked take() and let the loop end.
                if (fileAdd.length() == 0) {
                    continue;
                }
                // The index is computed before the add, so outputs are numbered from 1 in queue
                // order.
                String packAdd = activity.getFramePath(activity.segmentPaths.size() + 1);
                activity.segmentPaths.add(packAdd);
                activity.processVideo(fileAdd, packAdd);
            } catch (InterruptedException e) {
                e.printStackTrace();
                LogUtil.log("VideoRecorderActivity", "mFrameFilePathsQueue take() InterruptedException");
                activity.writeFailed = true;
                break;
            }
            // A stop request exits at once, skipping concatenation, merging and the cleanup below.
            if (activity.stopRequested) {
                return;
            }
        }
        while (activity.isCapturing || activity.reviewPending || activity.segmentPathQueue.size() != 0);
        if (!activity.writeFailed && !activity.stopRequested) {
            String[] segmentArray = new String[activity.segmentPaths.size()];
            activity.segmentPaths.toArray(segmentArray);
            // recordedTime is in milliseconds, so for example 300 frames over 10000 ms gives 30.0
            // fps.
            double frameRate = activity.frameCount / ((double) activity.recordedTime / 1000);
            LogUtil.log("VideoRecorderActivity", "mRecordMilliseconds " + activity.recordedTime);
            LogUtil.log("VideoRecorderActivity", "frame rate " + frameRate);
            activity.concatSegments(segmentArray, frameRate, VideoRecorderActivity.concatFilePath);
        }
        if (!activity.writeFailed && !activity.stopRequested) {
            File saveDir = new File(StoragePaths.saveVideoDir);
            saveDir.mkdirs();
            SimpleDateFormat sdf=new SimpleDateFormat("MMddHHmmss");
            String dateString = sdf.format(System.currentTimeMillis());
            activity.videoPath =  StoragePaths.saveVideoDir+dateString+".mp4";
            activity.mergeAudio(VideoRecorderActivity.audioFilePath, VideoRecorderActivity.concatFilePath, activity.videoPath);
        }

        if (!activity.stopRequested) {
            if (activity.wakeLock != null && activity.wakeLock.isHeld()) {
                activity.wakeLock.release();
            }
            if (activity.processingDialog != null) {
                activity.processingDialog.dismiss();
            }

            if (!activity.writeFailed) {
                // While backgrounded, showing the result is deferred through a flag instead of
                // posting to the UI thread.
                if (activity.inBackground) {
                    activity.openPreviewOnResume = true;
                } else {
                    activity.runOnUiThread(new VideoStopRunnable(this));
                }
            } else {
                activity.runOnUiThread(new VideoReleaseRunnable(this));
            }
        }
    }
}
