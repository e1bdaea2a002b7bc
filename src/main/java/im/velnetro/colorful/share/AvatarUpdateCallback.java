/*
 * Handles the server reply to a role update started by WeiboLoginManager. On success it saves the
 * role's image path as the avatar URL, makes that role the app's active role and asks the login
 * manager to reload the user's roles. On failure only the base ResponseCallback handling runs.
 */
package im.velnetro.colorful.share;

import android.content.Context;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.UsersUseRolesUpdateResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.CommonPrefs;

class AvatarUpdateCallback extends ResponseCallback<UsersUseRolesUpdateResponse> {
	final WeiboLoginManager owner;
	final UserRole role;

	AvatarUpdateCallback(WeiboLoginManager loginManager, Context context, boolean showError, UserRole role) {
		super(context, showError);
		owner = loginManager;
		this.role = role;
	}

	@Override
	public void a(UsersUseRolesUpdateResponse response) {
		// Base handling runs first, whatever the outcome.
		super.a(response);
		if (response.isSuccess()) {
			CommonPrefs.putString2("avatar_url", role.getImgPath());
			ColorfulApplication.activateRole(role);
			owner.loadUserRoles();
		}
	}
}
