/*
 * Hides the soft keyboard whenever the attached view is touched; returning false lets the view
 * handle the touch as usual.
 */
package im.velnetro.colorful.activity.bindphone;

import android.view.MotionEvent;
import android.view.View;

import im.velnetro.colorful.util.AppUtils;

class KeyboardHideTouchListener implements View.OnTouchListener {
    final VerifyPhoneActivity activity;

    KeyboardHideTouchListener(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        AppUtils.hideKeyboard(this.activity);
        return false;
    }
}
