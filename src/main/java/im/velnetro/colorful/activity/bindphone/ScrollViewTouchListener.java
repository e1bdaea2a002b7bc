/*
 * Hides the soft keyboard on any touch of the view it is attached to and returns false, so the
 * view still handles the touch itself.
 */
package im.velnetro.colorful.activity.bindphone;

import android.view.MotionEvent;
import android.view.View;

import im.velnetro.colorful.util.AppUtils;

class ScrollViewTouchListener implements View.OnTouchListener {
    final VerifyPhoneActivity activity;

    ScrollViewTouchListener(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        AppUtils.hideKeyboard(this.activity);
        return false;
    }
}
