/*
 * Validates the club name typed into an InputDialog. Empty input, whitespace-only input, or input
 * over ten characters shows a centered toast and keeps the dialog open. Valid input closes the
 * dialog and passes the untrimmed text to EditClubInfoActivity.updateClubName.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.InputDialog;

class EditClubNameConfirmListener implements View.OnClickListener {
    final EditClubInfoActivity activity;
    final InputDialog dialog;

    EditClubNameConfirmListener(EditClubInfoActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.getInput().isEmpty()) {
            AppUtils.showCenterToast(activity, "请输入俱乐部名称");
            return;
        }
        // 长度判断，最大长度为10个字符
        else if (dialog.getInput().trim().equals("")) {
            AppUtils.showCenterToast(activity, "请输入俱乐部名称");
            return;
        } else if (dialog.getInput().length() > 10) {
            AppUtils.showCenterToast(activity, "昵称输入过长");
        } else {
            dialog.dismiss();
            activity.updateClubName(dialog.getInput());
        }
    }
}
