/*
 * Button listener that dismisses only the TextButtonsDialog it was built with; it sends nothing
 * and changes no activity state.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * 关闭对话框
 */
class GroupChatDialogCancelListener implements View.OnClickListener {

    final GroupChatSettingActivity activity;
    final TextButtonsDialog dialog;

    GroupChatDialogCancelListener(GroupChatSettingActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

}
