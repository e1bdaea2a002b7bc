/*
 * Shows the letter overlay while a finger is on the letter index and hides it on release or
 * cancel, passing every event to onLetterTouch.
 */
package im.velnetro.colorful.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchHighlightListener implements View.OnTouchListener {
    final PhoneManagerActivity activity;

    TouchHighlightListener(PhoneManagerActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    activity.toastView.setVisibility(View.VISIBLE);
                    break;
                case MotionEvent.ACTION_UP:
                    activity.toastView.setVisibility(View.GONE);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    activity.toastView.setVisibility(View.GONE);
                    break;
            }
            // This runs for every action, including moves, after the overlay update. Any exception
            // is swallowed, and the event still counts as consumed.
            activity.onLetterTouch(event);
        } catch (Exception e) {
        }
        return true;
    }
}
