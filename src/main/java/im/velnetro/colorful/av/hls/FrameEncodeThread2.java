/*
 * Writes queued video frame data into the current part file and, once recording ends, closes the
 * final part and hands it on. The loop runs while recording is on or frames remain queued, and
 * stops early on a stop request, an error or an interrupt. After the loop it measures the last
 * part's duration and frame count and queues a FramePart only when the file exists and holds data.
 * It then starts the PartEncodeThread if the activity has none, so that thread sees the final
 * part.
 */
package im.velnetro.colorful.av.hls;

import android.os.Process;

import im.velnetro.colorful.util.LogUtil;

import java.io.File;

class FrameEncodeThread2 extends Thread {
    final HLSRecorderActivity activity;

    FrameEncodeThread2(HLSRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        byte[] data;

        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        activity.commentsShown = true;
        // The frame counter is reset and the current frame timestamp becomes the start mark for
        // measuring the open part.
        activity.framesInPart = 0;
        activity.lastPartEnd = activity.frameTimestamp;

        do {
            try {
                data = activity.frameDataQueue.take();
                if (data.length != 0) {
                    // Empty entries are only logged and never written.
                    activity.writeVideoData(data);
                } else {
                    LogUtil.log("HLSRecorderActivity", "mFrameDataQueue take() data.length == 0");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt sets the shared error flag and exits without draining the queue.
                activity.hasError = true;
                LogUtil.log("HLSRecorderActivity", "mFrameDataQueue take() InterruptedException");
                break;
            }
            if (activity.stopping || activity.hasError) {
                break;
            }
        } while (activity.recording || activity.frameDataQueue.size() != 0);

        activity.closeVideoPart();

        // For example, a totalDuration of 12000 and a lastPartEnd of 10000 give 2000, in whatever
        // units the activity tracks.
        final int duration = activity.totalDuration - activity.lastPartEnd;
        LogUtil.log("HLSRecorderActivity", "last framePartDuration " + duration);

        final String filePath = activity.getVideoFramePath(activity.videoPartIndex);
        File lastFile = new File(filePath);

        if (lastFile.exists()) {
            if (lastFile.length() > 0) {
                FramePart part = new FramePart(filePath, duration,
                        activity.framesInPart, activity.progress);
                activity.framePartsQueue.offer(part);
                LogUtil.log("HLSRecorderActivity", "mFramePartsQueue offer last " + filePath
                        + " duration " + duration + " frame count " + activity.framesInPart);
            } else {
                LogUtil.log("HLSRecorderActivity", "last preview frame file length == 0 " + filePath);
            }
        } else {
            LogUtil.log("HLSRecorderActivity", "last preview frame file not exists " + filePath);
        }

        activity.commentsShown = false;

        // The thread is created only when the field is null, so at most one PartEncodeThread is
        // started from here.
        if (activity.partEncodeThread == null) {
            activity.partEncodeThread = new PartEncodeThread(activity);
            activity.partEncodeThread.start();
        }
    }
}
