/*
 * Closes the nickname dialog on cancel; no input is validated or sent, so the role's nickname
 * stays as it was.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.InputDialog;

class EditNicknameCancelListener implements View.OnClickListener {
    final EditPersonalInfoActivity activity;
    final InputDialog dialog;

    EditNicknameCancelListener(EditPersonalInfoActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
