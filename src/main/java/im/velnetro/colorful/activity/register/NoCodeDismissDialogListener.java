/*
 * Button handler that only dismisses its TextButtonsDialog on the no-code register screen. It
 * leaves the activity's state exactly as it was.
 */
package im.velnetro.colorful.activity.register;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class NoCodeDismissDialogListener implements android.view.View.OnClickListener {

    final NoCodeRegisterActivity activity;
    final TextButtonsDialog dialog;

    NoCodeDismissDialogListener(NoCodeRegisterActivity nocoderegisteractivity,
                                TextButtonsDialog textbuttonsdialog) {
        activity = nocoderegisteractivity;
        dialog = textbuttonsdialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
