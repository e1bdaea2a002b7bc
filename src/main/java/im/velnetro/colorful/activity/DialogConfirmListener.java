/*
 * Click handler that dismisses a TextButtonsDialog and then calls LoginActivity.loginByPhone, so
 * the dialog is closed before that flow begins.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DialogConfirmListener implements View.OnClickListener{
    final LoginActivity activity;
    final TextButtonsDialog dialog;

    DialogConfirmListener(LoginActivity act, TextButtonsDialog dialog) {
        this.activity = act;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        activity.loginByPhone();

    }
}
