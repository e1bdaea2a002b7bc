/*
 * Closes the TextButtonsDialog passed in at construction when its button is clicked; no data or
 * activity state changes.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class GroupChatDialogDismissListener implements View.OnClickListener {

    final GroupChatSettingActivity activity;
    final TextButtonsDialog dialog;

    GroupChatDialogDismissListener(GroupChatSettingActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

}
