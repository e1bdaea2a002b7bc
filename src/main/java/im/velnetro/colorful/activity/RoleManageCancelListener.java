/*
 * Cancel button handler for the role management screen's dialog; a click only dismisses the dialog
 * and leaves the activity as it is.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class RoleManageCancelListener implements View.OnClickListener {

    final RoleManageActivity activity;
    final TextButtonsDialog dialog;

    RoleManageCancelListener(RoleManageActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
