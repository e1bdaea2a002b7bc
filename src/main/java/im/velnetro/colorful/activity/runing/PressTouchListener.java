/*
 * Drives the activity's ring drawable from touch. A press calls start2, and lifting, cancelling or
 * leaving the view calls finish.
 */
package im.velnetro.colorful.activity.runing;

import android.view.MotionEvent;
import android.view.View;

/**
 * Starts the ring while pressed, stops it on release.
 */
class PressTouchListener implements View.OnTouchListener {
    PressTouchListener(MainRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent evt) {
        switch (evt.getAction()) {
        case MotionEvent.ACTION_DOWN:
            activity.ringDrawable.start2();
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_OUTSIDE:
            activity.ringDrawable.finish();
            break;
        default:
            break;
        }
        // Returning true for every event, including the down event, is what keeps the later up and
        // cancel events coming to this listener.
        return true;
    }

    final MainRunActivity activity;

}
