/*
 * Item handler for RoleLoadTask's role picker. It dismisses the picker and asks the activity,
 * reached through the task's callback, to switch to the chosen role.
 */
package im.velnetro.colorful.activity.register;

import android.view.View;

import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

class RoleSelectListener implements android.view.View.OnClickListener {

    final RoleLoadTask task;
    final CommonListDialogBuilder dialog;
    final UserRole role;

    RoleSelectListener(RoleLoadTask roleloadtask, CommonListDialogBuilder commonlistdialogbuilder,
                       UserRole userrole) {
        task = roleloadtask;
        dialog = commonlistdialogbuilder;
        role = userrole;
    }

    public void onClick(View view) {
        dialog.dismiss();
        task.callback.activity.switchRole(role);
    }
}
