/*
 * Item handler for the frozen-role picker built by RoleLoadTask. It closes the list dialog and
 * calls loginWithRole on the activity, reached through the task's callback, with the chosen
 * unfrozen role.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

class RoleSelectClickListener implements View.OnClickListener {
    final RoleLoadTask task;
    final CommonListDialogBuilder dialog;
    final UserRole role;

    RoleSelectClickListener(RoleLoadTask task, CommonListDialogBuilder dialog, UserRole role) {
        this.task = task;
        this.dialog = dialog;
        this.role = role;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        task.parent.activity.loginWithRole(role);
    }
}
