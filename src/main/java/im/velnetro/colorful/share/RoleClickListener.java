/*
 * Click handler for one entry in the role pick dialog. It closes the dialog first, then asks the
 * login manager, reached through the task's callback, to switch to the chosen role.
 */
package im.velnetro.colorful.share;

import android.view.View;

import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

class RoleClickListener implements View.OnClickListener {
	final LoadRolesTask task;
	final CommonListDialogBuilder dialog;
	final UserRole role;

	RoleClickListener(LoadRolesTask task2, CommonListDialogBuilder dialog2, UserRole role2) {
		super();
		task = task2;
		dialog = dialog2;
		role = role2;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		task.callback.loginManager.selectRole(role);
	}
}
