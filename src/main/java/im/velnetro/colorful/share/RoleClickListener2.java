/*
 * Handles a tap on one role in the frozen-role picker built by RoleLoadTask. It closes the picker
 * and asks QqLoginHelper.useRole to switch to that role.
 */
package im.velnetro.colorful.share;

import android.view.View;

import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

final class RoleClickListener2 implements View.OnClickListener {

	final RoleLoadTask task;
	final CommonListDialogBuilder dialog;
	final UserRole role;
	
	RoleClickListener2(RoleLoadTask task, CommonListDialogBuilder dialog, UserRole role) {
	    this.task = task;
	    this.dialog = dialog;
	    this.role = role;
    }

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		task.callback.helper.useRole(role);
	}
	
}
