package im.velnetro.colorful.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drives the alphabet index strip of the contact chooser. The letter overlay is shown on touch
 * down and hidden on up or cancel, and every event, moves included, scrolls the list to the letter
 * under the finger.
 */
class ContactsTouchListener implements View.OnTouchListener {

    private final ContactsChooseActivity activity;

    ContactsTouchListener(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        try {
            switch (ev.getAction()) {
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
            activity.scrollToLetter(ev);
        } catch (Exception e) {
        }
        // The touch is always consumed, so the strip keeps getting the move events that follow a
        // down.
        return true;
    }
}
