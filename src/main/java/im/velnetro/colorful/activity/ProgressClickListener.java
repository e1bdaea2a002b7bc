/*
 * Empty click handler for the progress overlay. Setting it makes the overlay absorb taps meant for
 * views beneath it.
 */
package im.velnetro.colorful.activity;

import android.view.View;

class ProgressClickListener implements View.OnClickListener {

    final BaseActivity activity;

    ProgressClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
