package im.velnetro.colorful.av.hls;

import android.os.Process;

import im.velnetro.colorful.util.LogUtil;

import java.util.concurrent.TimeUnit;

/**
 * 分段编码线程：按顺序取出写完的预览帧分段和对应的音频分段，
 * YUV 转 H.264 后与 AAC 合成 TS，TS 交给上传（convertToTs 的回调里加入上传队列）
 */
class PartEncodeThread extends Thread {
    final HLSRecorderActivity activity;

    PartEncodeThread(HLSRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        int partIndex = 1;
        do {
            FramePart part;
            String audioPath;
            try {
                part = activity.framePartsQueue.take();
                audioPath = activity.audioPathsQueue.poll(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
                activity.hasError = true;
                LogUtil.log("HLSRecorderActivity", "mFramePartsQueue take() InterruptedException");
                break;
            }
            if (audioPath == null) {
                LogUtil.log("HLSRecorderActivity", "no audio part for " + part.getFilePath());
            } else {
                String h264Path = activity.getH264Path(partIndex);
                // YUV 转 H.264（加水印）
                activity.requestRoomNo(part.getFilePath(), h264Path);
                if (!activity.hasError) {
                    activity.convertToTs(h264Path, audioPath, part.getDuration() / 1000d, part.getDuration(),
                            part.getProgress(), activity.getTsPath(partIndex));
                }
            }
            partIndex++;
            if (activity.stopping || activity.hasError) {
                break;
            }
        } while (activity.recording || activity.commentsShown || activity.framePartsQueue.size() != 0);

        // 最后一段已加入上传队列
        if (!activity.stopping && !activity.hasError && !activity.offlineRecording && activity.uploadService != null) {
            activity.uploadService.getUploadThread().setNoMoreTasks(true);
        }
        LogUtil.log("HLSRecorderActivity", "part encode finished, parts " + (partIndex - 1));
    }
}
