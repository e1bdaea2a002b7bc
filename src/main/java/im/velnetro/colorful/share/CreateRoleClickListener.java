/*
 * Click handler for a dialog button set up by LoadRolesTask. It closes the dialog and opens
 * CreateRoleActivity for the logged-in user, passing the user id, the saved login username and a
 * flag that marks this as the first role. The activity is started for result with request code 2
 * on the login manager's activity.
 */
package im.velnetro.colorful.share;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.activity.register.CreateRoleActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class CreateRoleClickListener implements android.view.View.OnClickListener {
	final LoadRolesTask parent;
	final TextButtonsDialog dialog;

	CreateRoleClickListener(LoadRolesTask parent, TextButtonsDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent roleIntent = new Intent(parent.callback.loginManager.activity, CreateRoleActivity.class);
		roleIntent.putExtra("extra_uid", ColorfulApplication.getLoginUserId());
		// May be null, because null is the default when no username was saved.
		roleIntent.putExtra("extra_username", CommonPrefs.getString2("login_username", null));
		roleIntent.putExtra("extra_first_role", true);
		parent.callback.loginManager.activity.startActivityForResult(roleIntent, 2);
	}
}
