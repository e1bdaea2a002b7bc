/*
 * Touch handler for the login screen that closes the soft keyboard and any open history panel,
 * then returns false so the touched view still handles the event.
 */
package im.velnetro.colorful.activity;

import android.view.MotionEvent;
import android.view.View;

import im.velnetro.colorful.util.AppUtils;

class LoginTouchListener implements View.OnTouchListener {
    final LoginActivity activity;

    LoginTouchListener(LoginActivity act) {
        this.activity = act;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppUtils.hideKeyboard(activity);
        if (activity.historyAccountPanel.getVisibility() == View.VISIBLE) {
            activity.hideHistoryPanel();
        }
        return false;
    }
}
