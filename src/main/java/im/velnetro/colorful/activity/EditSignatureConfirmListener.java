/*
 * Accepts a signature of up to 15 characters from the dialog and sends it as a role update; an
 * empty signature is allowed.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.InputDialog;

class EditSignatureConfirmListener implements View.OnClickListener {
    final EditPersonalInfoActivity activity;
    final InputDialog dialog;

    EditSignatureConfirmListener(EditPersonalInfoActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.getInput().length() > 15) {
            AppUtils.showCenterToast(activity, "签名输入过长");
        } else {
            dialog.dismiss();
            // Only the last argument carries the signature, and the other update fields are null
            // or 0.
            activity.sendRoleUpdate(activity.roleId, activity.roleIds, null, null, null, 0, dialog.getInput());
        }
    }
}
