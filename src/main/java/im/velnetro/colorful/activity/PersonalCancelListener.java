/*
 * Click handler for the cancel button of an InputDialog on EditPersonalInfoActivity; it only
 * dismisses the dialog.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.InputDialog;

class PersonalCancelListener implements View.OnClickListener {
    final EditPersonalInfoActivity activity;
    final InputDialog dialog;

    PersonalCancelListener(EditPersonalInfoActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
