/*
 * Finishes the recorder activity on a message whose what is 1 and ignores every other code; it
 * runs on the looper of the thread that creates it.
 */
package im.velnetro.colorful.av;

import android.os.Handler;
import android.os.Message;

class FinishHandler extends Handler {

    final VideoRecorderActivity activity;

    FinishHandler(VideoRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.finish();
                break;
        }
    }
}
