/*
 * Main-thread timer for the upload screen. Message 1 re-posts itself every 1000 ms, reports the
 * bytes counted in startTime as KB, resets that counter and records the current index.
 */
package im.velnetro.colorful.av.hls;

import android.os.Handler;
import android.os.Message;

class UploadTimerHandler extends Handler {
    final HLSUploadActivity activity;

    UploadTimerHandler(HLSUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                sendEmptyMessageDelayed(1, 1000);

                // For example, a counter of 51200 reports 50; a zero counter reports 0.
                int uploadSpeedKB = activity.startTime == 0 ? 0 : (int) (activity.startTime / 1d / 1024);
                activity.updateSpeed(uploadSpeedKB);
                activity.startTime = 0;
                // Copying retryCount into lastIndex makes UploadProgressListener count later
                // reports for the same index as deltas.
                activity.lastIndex = activity.retryCount;
                break;
        }
    }
}
