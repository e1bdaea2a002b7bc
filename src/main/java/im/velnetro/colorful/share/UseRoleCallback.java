/*
 * Handles the answer to switching to a role picked in the frozen-role dialog. On success it saves
 * the role's image as avatar_url, makes it the active role and loads friends. An unsuccessful
 * answer does nothing beyond the base handling.
 */
package im.velnetro.colorful.share;

import android.content.Context;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.UsersUseRolesUpdateResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.CommonPrefs;

final class UseRoleCallback extends ResponseCallback<UsersUseRolesUpdateResponse> {

	final QqLoginHelper helper;
	final UserRole role;
	
	UseRoleCallback(QqLoginHelper helper, Context context, boolean showProgress, UserRole role) {
	    super(context, showProgress);
	    this.helper = helper;
	    this.role = role;
    }

	@Override
	public void onResponse(UsersUseRolesUpdateResponse rsp) {
		super.onResponse(rsp);
		if (rsp.isSuccess()) {
			CommonPrefs.putString2("avatar_url",
					role.getImgPath());
			ColorfulApplication.activateRole(role);
			helper.loadFriends();
		}
	}

}
