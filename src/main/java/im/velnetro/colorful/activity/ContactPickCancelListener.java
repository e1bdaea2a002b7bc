/*
 * Cancel button handler for the contact-pick confirmation dialog. It dismisses the dialog without
 * setting a result, so the group list remains open.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ContactPickCancelListener implements View.OnClickListener {
    final GroupChatListActivity activity;
    final TextButtonsDialog dialog;

    ContactPickCancelListener(GroupChatListActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
