/*
 * Touch listener bound to ChooseInterestActivity that hides the soft keyboard and returns false,
 * leaving the touch event to the view's own handling.
 */
package im.velnetro.colorful.activity.register;

import android.view.MotionEvent;
import android.view.View;

import im.velnetro.colorful.util.AppUtils;

class ChooseInterestTouchListener implements View.OnTouchListener {

    final ChooseInterestActivity activity;

    ChooseInterestTouchListener(ChooseInterestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppUtils.hideKeyboard(activity);
        return false;
    }
}
