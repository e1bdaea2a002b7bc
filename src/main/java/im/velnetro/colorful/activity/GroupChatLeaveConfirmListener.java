/*
 * Confirm button of the leave dialog: it calls GroupChatSettingActivity.deleteAndQuitGroup first
 * and then dismisses the dialog, so the leave request is started before the dialog closes.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class GroupChatLeaveConfirmListener implements View.OnClickListener {

    final GroupChatSettingActivity activity;
    final TextButtonsDialog dialog;

    GroupChatLeaveConfirmListener(GroupChatSettingActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.deleteAndQuitGroup();
        this.dialog.dismiss();
    }

}
