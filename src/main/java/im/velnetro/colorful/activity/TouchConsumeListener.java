/*
 * Touch listener that returns true for every event, so it consumes all touches on the view it is
 * attached to.
 */
package im.velnetro.colorful.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumeListener implements View.OnTouchListener {

    final ChatRecordSearchActivity activity;

    TouchConsumeListener(ChatRecordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
