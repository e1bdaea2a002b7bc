/*
 * Captures raw audio from the activity's AudioRecord and passes each filled buffer to the
 * activity's audio encoder while the recording flag is set. When paused it blocks on the shared
 * pause condition. After recording ends it stops and releases the encoder, clears liveStarted and
 * sends an empty array to wake AudioEncodeThread. It then flushes and closes the buffered stream
 * and closes the file stream.
 */
package im.velnetro.colorful.av.hls;

import android.os.Process;

import java.io.IOException;

class AudioRecordThread extends Thread {
    final HLSRecorderActivity activity;

    AudioRecordThread(HLSRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        // One buffer of the activity's chosen size is allocated once and refilled by every read.
        final byte[] buffer = new byte[activity.audioBufferSize];

        activity.audioRecord.startRecording();
        while (activity.recording) {
            // Reads continue while read() returns a positive byte count; zero or a negative error
            // code falls through to the pause check.
            while (activity.audioRecord != null && activity.audioRecord.read(buffer, 0, buffer.length) > 0) {
                activity.audioEncoder.encodeFrame(buffer);
            }
            if (activity.paused) {
                // paused is checked again under the lock, so the thread waits only if the pause
                // still holds; an interrupted await is printed and the outer loop goes on.
                activity.pauseLock.lock();
                try {
                    if (activity.paused) activity.pauseCondition.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                activity.pauseLock.unlock();
            }
        }
        if (activity.audioEncoder != null) {
            activity.audioEncoder.stop();
        }
        // Clearing liveStarted lets AudioEncodeThread exit once its queue is empty.
        activity.liveStarted = false;
        // stop encode thread, null data
        activity.audioDataQueue.offer(new byte[0]);
        if (activity.audioEncoder != null) {
            activity.audioEncoder.release();
            activity.audioEncoder = null;
        }
        // close() sits in finally, so the buffered stream is closed even if flush() throws.
        if(activity.audioBufferedStream != null){
            try {
                activity.audioBufferedStream.flush();
            }catch (IOException e)
            {
                e.printStackTrace();
            }finally {
                try {
                    activity.audioBufferedStream.close();
                }catch (IOException e2)
                {
                    e2.printStackTrace();
                }
            }
        }
        if(activity.audioFileStream != null){
            try {
                activity.audioFileStream.close();
            }catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
}
