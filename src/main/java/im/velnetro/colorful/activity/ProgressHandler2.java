/*
 * Creeps the event page's progress bar up by one and posts another message through the activity's
 * handler after 100 ms, while progress is 95 or below. From 95 it steps to 96 and then stops
 * posting.
 */
package im.velnetro.colorful.activity;

import android.os.Handler;
import android.os.Message;

class ProgressHandler2 extends Handler {
    final EventDetailActivity activity;

    ProgressHandler2(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (activity.progressBar.getProgress() <= 95) {
            activity.progressBar.setProgress(activity.progressBar.getProgress() + 1);
            activity.handler.sendEmptyMessageDelayed(1, 100);
        }
    }
}
