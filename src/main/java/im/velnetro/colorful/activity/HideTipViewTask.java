/*
 * Runnable that hides the chat screen's tip view with GONE, so it takes no layout space.
 */
package im.velnetro.colorful.activity;

import android.view.View;

class HideTipViewTask
        implements
        Runnable {
    private final ChatActivity activity;

    HideTipViewTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tipView.setVisibility(View.GONE);
    }
}
