/*
 * Click handler for the cancel button of an InputDialog on EditClubInfoActivity; it only dismisses
 * the dialog and leaves the club unchanged.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.InputDialog;

class EditClubInfoCancelListener implements View.OnClickListener {
    final EditClubInfoActivity activity;
    final InputDialog dialog;

    EditClubInfoCancelListener(EditClubInfoActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
