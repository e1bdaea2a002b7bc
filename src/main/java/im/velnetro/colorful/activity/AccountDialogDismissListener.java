/*
 * Click handler that dismisses the TextButtonsDialog it was built with and leaves the owning
 * AccountManageActivity open.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class AccountDialogDismissListener implements View.OnClickListener {

    final AccountManageActivity activity;

    final TextButtonsDialog dialog;

    AccountDialogDismissListener(AccountManageActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
