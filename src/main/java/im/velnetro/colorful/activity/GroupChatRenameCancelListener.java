/*
 * Cancel button of the rename dialog: it closes the InputDialog without reading its input, so no
 * rename request is sent.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.InputDialog;

/**
 * 关闭修改群聊名称的对话框
 */
class GroupChatRenameCancelListener implements View.OnClickListener {

    final GroupChatSettingActivity activity;
    final InputDialog dialog;

    GroupChatRenameCancelListener(GroupChatSettingActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

}
