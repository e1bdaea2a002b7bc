/*
 * Cancel button of the friend-request delete dialog: it only dismisses the dialog and leaves the
 * request list and adapter untouched.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class CancelDialogClickListener2 implements View.OnClickListener {

    CancelDialogClickListener2(ApplyFriendLongClickListener listener, TextButtonsDialog deleteDialog) {
        this.listener = listener;
        this.dialog = deleteDialog;
    }

    final ApplyFriendLongClickListener listener;
    final TextButtonsDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
