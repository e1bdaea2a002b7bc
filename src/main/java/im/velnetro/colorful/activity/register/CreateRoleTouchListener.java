/*
 * Touch listener for CreateRoleActivity that hides the soft keyboard and returns false, so the
 * touch still reaches the view's normal handling.
 */
package im.velnetro.colorful.activity.register;

import android.view.MotionEvent;
import android.view.View;

import im.velnetro.colorful.util.AppUtils;

class CreateRoleTouchListener implements View.OnTouchListener {

    final CreateRoleActivity activity;

    CreateRoleTouchListener(CreateRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppUtils.hideKeyboard(activity);
        return false;
    }
}
