/*
 * Main-thread message handler for the recorder. Message 1 finishes the activity. Message 2
 * re-posts itself every 3000 ms, reports a speed figure from the bytes counted in uploadStartTime,
 * and resets the counters.
 */
package im.velnetro.colorful.av.hls;

import android.os.Handler;
import android.os.Message;

class RecorderHandler extends Handler {
    final HLSRecorderActivity activity;

    RecorderHandler(HLSRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.finish();
                break;
            case 2:
                // Re-posting first keeps the 3-second cycle going however the update below
                // behaves.
                sendEmptyMessageDelayed(2, 3000);
                // The counter is spread over the 3 seconds and scaled to KB; for example, 307200
                // gives 307200 / 3 / 1024 = 100, and a zero counter reports 0.
                int uploadSpeedKB = activity.uploadStartTime == 0 ? 0 : (int) (activity.uploadStartTime / 3d / 1024);
                activity.updateUploadSpeed(uploadSpeedKB);
                activity.uploadStartTime = 0;
                activity.uploadedCount = activity.uploadSpeed;
                break;
        }
    }
}
