/*
 * Button handler that closes its TextButtonsDialog on the register screen and does nothing else,
 * so the user stays on the current step.
 */
package im.velnetro.colorful.activity.register;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class RegisterDismissDialogListener implements android.view.View.OnClickListener {

    final RegisterActivity activity;
    final TextButtonsDialog dialog;

    RegisterDismissDialogListener(RegisterActivity registeractivity,
                                  TextButtonsDialog textbuttonsdialog) {
        activity = registeractivity;
        dialog = textbuttonsdialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
