/*
 * Hides the soft keyboard on any touch of the view it is attached to.
 */
package im.velnetro.colorful.activity.register;

import android.view.MotionEvent;
import android.view.View;

import im.velnetro.colorful.util.AppUtils;

class RegisterTouchListener implements android.view.View.OnTouchListener {

    final RegisterActivity activity;

    RegisterTouchListener(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        AppUtils.hideKeyboard(activity);
        // Returning false lets the touch still reach the view's normal handling.
        return false;
    }
}
