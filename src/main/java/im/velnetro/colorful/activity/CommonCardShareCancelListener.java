/*
 * Dismiss-only handler for the cancel button of the card-share confirmation dialog;
 * GroupChatListActivity is not finished, so the user can pick another group.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class CommonCardShareCancelListener implements View.OnClickListener {
    final GroupChatListActivity activity;
    final TextButtonsDialog dialog;

    CommonCardShareCancelListener(GroupChatListActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
