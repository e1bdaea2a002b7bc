/*
 * Validates the nickname typed into the dialog and, if it passes, closes the dialog and sends a
 * role update that carries only the new nickname.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.InputDialog;

class EditNicknameConfirmListener implements View.OnClickListener {
    final EditPersonalInfoActivity activity;
    final InputDialog dialog;
    final String nickname;

    EditNicknameConfirmListener(EditPersonalInfoActivity activity, InputDialog dialog, String nickname) {
        this.activity = activity;
        this.dialog = dialog;
        this.nickname = nickname;
    }

    @Override
    public void onClick(View view) {
        // Checks run in order, and the first failure shows a toast while the dialog stays open.
        if (dialog.getInput().isEmpty()) {
            AppUtils.showCenterToast(activity, "请输入昵称");
        } else if(dialog.getInput().trim().equals("")){
            AppUtils.showCenterToast(activity, "昵称输入不规范");
        } else if(dialog.getInput().startsWith(" ") || dialog.getInput().startsWith("　")){
            AppUtils.showCenterToast(activity, "昵称输入不规范");
        } else if(dialog.getInput().endsWith(" ") || dialog.getInput().endsWith("　")){
            AppUtils.showCenterToast(activity, "昵称输入不规范");
        } else if(dialog.getInput().length() > 10){
            AppUtils.showCenterToast(activity, "昵称输入过长");
        } else {
            dialog.dismiss();
            // The nickname goes in the fifth argument, and the other update fields are null or 0.
            activity.sendRoleUpdate(activity.roleId, activity.roleIds, null, null, dialog.getInput(), 0, null);
        }

    }
}
