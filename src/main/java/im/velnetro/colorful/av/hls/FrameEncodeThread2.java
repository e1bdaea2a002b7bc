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

        activity.offlineMode = true;
        activity.framesInPart = 0;
        activity.lastPartEnd = activity.frameTimestamp;

        do {
            try {
                data = activity.frameDataQueue.take();
                if (data.length != 0) {
                    activity.writeVideoFrame(data);
                } else {
                    LogUtil.log("HLSRecorderActivity", "mFrameDataQueue take() data.length == 0");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                activity.hasError = true;
                LogUtil.log("HLSRecorderActivity", "mFrameDataQueue take() InterruptedException");
                break;
            }
            if (activity.stopping || activity.hasError) {
                break;
            }
        } while (activity.recording || activity.frameDataQueue.size() != 0);

        activity.closeVideoPart();

        final int duration = activity.totalDuration - activity.lastPartEnd;
        LogUtil.log("HLSRecorderActivity", "last framePartDuration " + duration);

        final String filePath = activity.getH264Path(activity.framePartIndex);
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

        activity.offlineMode = false;

        if (activity.uploadThread == null) {
            activity.uploadThread = new FrameEncodeThread(activity);
            activity.uploadThread.start();
        }
    }
}
