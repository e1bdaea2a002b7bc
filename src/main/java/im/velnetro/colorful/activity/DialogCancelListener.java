/*
 * Click handler for a TextButtonsDialog's cancel button that only dismisses the dialog, leaving
 * the login screen as it is.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DialogCancelListener implements View.OnClickListener {
    final LoginActivity activity;
    final TextButtonsDialog dialog;

    DialogCancelListener(LoginActivity act, TextButtonsDialog dialog) {
        this.activity = act;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();

    }
}
