/*
 * Closes the given TextButtonsDialog when one of its buttons is clicked; the click does nothing
 * else.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DialogButtonClickListener implements View.OnClickListener {

    final AccountManageActivity activity;
    final TextButtonsDialog dialog;

    DialogButtonClickListener(AccountManageActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
