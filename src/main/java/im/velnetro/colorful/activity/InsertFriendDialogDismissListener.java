/*
 * Button handler that only closes the given dialog. It keeps the activity reference but does
 * nothing else, so the button acts as a cancel.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class InsertFriendDialogDismissListener implements View.OnClickListener {

    final InsertFriendActivity activity;
    final TextButtonsDialog dialog;

    InsertFriendDialogDismissListener(InsertFriendActivity _activity, TextButtonsDialog _dialog) {
        activity = _activity;
        dialog = _dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
