/*
 * Cancel handler for the text-share confirmation dialog. It just dismisses the dialog, and the
 * group list stays open.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class TextShareCancelListener implements View.OnClickListener {
    final GroupChatListActivity activity;
    final TextButtonsDialog dialog;

    TextShareCancelListener(GroupChatListActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
