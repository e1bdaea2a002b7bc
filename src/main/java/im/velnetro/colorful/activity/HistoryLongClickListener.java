/*
 * A long press on a history row shows the clear buttons and returns true, consuming the event so
 * no click follows.
 */
package im.velnetro.colorful.activity;

import android.view.View;

class HistoryLongClickListener implements View.OnLongClickListener{
    final LoginActivity activity;
    HistoryLongClickListener(LoginActivity act) {
        activity = act;
    }
    @Override
    public boolean onLongClick(View v) {
        activity.setClearButtonsVisible(true);
        return true;
    }
}
