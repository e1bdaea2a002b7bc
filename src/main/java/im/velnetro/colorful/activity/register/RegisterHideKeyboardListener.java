/*
 * Touch listener for RegisterActivity2 that hides the soft keyboard and returns false, leaving the
 * touch event to the view itself.
 */
package im.velnetro.colorful.activity.register;

import android.view.MotionEvent;
import android.view.View;

import im.velnetro.colorful.util.AppUtils;

class RegisterHideKeyboardListener implements View.OnTouchListener {

    final RegisterActivity2 activity;

    RegisterHideKeyboardListener(RegisterActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppUtils.hideKeyboard(activity);
        return false;
    }
}
