/*
 * Runs in the background and drains raw frame byte arrays from the activity's frame queue, passing
 * each to writeFrame. It stops on a stop request, a write failure, or once capture has ended and
 * the queue is empty. It then closes the segment output and queues the last segment path, followed
 * by an empty-string sentinel.
 */
package im.velnetro.colorful.av;

import im.velnetro.colorful.util.LogUtil;

import java.io.File;

@SuppressWarnings("rawtypes")
class FrameProcessThread extends Thread {

    final VideoRecorderActivity activity;

    FrameProcessThread(VideoRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        android.os.Process
                .setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        // Stays true for the whole drain and is cleared only after the last path is queued.
        activity.reviewPending = true;
        // The body always runs once, so one blocking take happens even if capture already stopped.
        do {
            try {
                // The cast is needed because the queue is raw-typed.
                byte[] data = (byte[]) activity.frameQueue.take();
                if (data.length != 0) {
                    activity.writeFrame(data);
                } else {
                    LogUtil.log("VideoRecorderActivity",
                            "mFrameDataQueue take() data.length == 0");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt counts as a write failure, so the loop also ends for later checks.
                activity.writeFailed = true;
                LogUtil.log("VideoRecorderActivity",
                        "mFrameDataQueue take() InterruptedException");
                break;
            }
        } while (!activity.stopRequested
                && !activity.writeFailed
                && (activity.isCapturing || activity.frameQueue.size() != 0));
        activity.closeSegmentOutput();
        String lastFramePath = activity
                .getFramePath(activity.segmentIndex);
        File lastFile = new File(lastFramePath);
        if (lastFile.exists()) {
            // A zero-length last segment is only logged, so consumers never receive an empty file.
            if (lastFile.length() > 0L) {
                activity.segmentPathQueue.offer(lastFramePath);
            } else {
                LogUtil.log("VideoRecorderActivity",
                        "last preview frame file length == 0 "
                                + lastFramePath);
            }
        }
        activity.reviewPending = false;
        // 唤醒还在等下一段的转码线程（最后一段没有数据时不会再有路径进队列）
        activity.segmentPathQueue.offer("");
        // A FrameEncodingThread is started only when segmentIndex is 1.
        if (activity.segmentIndex == 1) {
            activity.frameWriterThread = new FrameEncodingThread(activity);
            activity.frameWriterThread.start();
        }
    }
}
