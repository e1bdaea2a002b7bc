/*
 * Moves captured audio from the activity's blocking queue into the current audio part file and
 * then hands that part on. It runs until recording has stopped and the queue is empty, or stops
 * early on a stop request, an error or an interrupt. After the loop it closes the current part and
 * queues its path only if the file exists and holds data. The activity's commentsEnabled flag is
 * true while the loop runs and false once the last part is handed on.
 */
package im.velnetro.colorful.av.hls;

import android.os.Process;

import im.velnetro.colorful.util.LogUtil;

import java.io.File;

class AudioEncodeThread extends Thread {
    final HLSRecorderActivity activity;

    AudioEncodeThread(HLSRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        byte[] data;

        // Background priority keeps disk writes from competing with capture and UI threads.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        activity.commentsEnabled = true;
        do {
            try {
                // take() blocks until an entry arrives; AudioRecordThread offers an empty array
                // when it stops, which wakes this call and is logged rather than written.
                data = activity.audioDataQueue.take();
                if (data.length != 0) {
                    activity.writeAudioData(data);
                } else {
                    LogUtil.log("HLSRecorderActivity", "mAudioDataQueue take() data.length == 0");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt counts as an error, and the loop ends without draining what is left
                // in the queue.
                activity.hasError = true;
                LogUtil.log("HLSRecorderActivity", "mAudioDataQueue take() InterruptedException");
                break;
            }
            if (activity.stopping || activity.hasError) {
                break;
            }
        } while (activity.liveStarted || activity.audioDataQueue.size() != 0);

        // Runs on every exit path, including errors, so the open part is always closed before its
        // file size is checked.
        activity.closeAudioPart();

        final String filePath = activity.getAudioFilePath(activity.audioPartIndex);
        File lastFile = new File(filePath);

        if (lastFile.exists()) {
            if (lastFile.length() > 0) {
                // Empty or missing files are only logged, so later stages never receive a
                // zero-length part.
                activity.audioPathsQueue.offer(filePath);
                LogUtil.log("HLSRecorderActivity", "mAudioFilePathsQueue offer last " + filePath);
            } else {
                LogUtil.log("HLSRecorderActivity", "last audio file length == 0 " + filePath);
            }
        } else {
            LogUtil.log("HLSRecorderActivity", "last audio file not exists " + filePath);
        }

        activity.commentsEnabled = false;
    }
}
