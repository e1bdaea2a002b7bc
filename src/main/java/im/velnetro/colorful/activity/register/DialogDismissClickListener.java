/*
 * Click listener for a TextButtonsDialog shown on CreateRoleActivity; a click only dismisses that
 * dialog and changes nothing on the activity.
 */
package im.velnetro.colorful.activity.register;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DialogDismissClickListener implements View.OnClickListener {

    final CreateRoleActivity activity;
    final TextButtonsDialog dialog;

    DialogDismissClickListener(CreateRoleActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
