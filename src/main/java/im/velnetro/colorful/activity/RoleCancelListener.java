/*
 * Cancel button handler for the role info screen's dialog; a click only dismisses the dialog and
 * leaves the activity as it is.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class RoleCancelListener implements View.OnClickListener {

    final ScanRoleInfoActivity activity;
    final TextButtonsDialog dialog;

    RoleCancelListener(ScanRoleInfoActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
