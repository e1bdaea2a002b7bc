/*
 * Handles the server's reply to switching the active role. On success it saves the role's image as
 * the avatar URL, activates the role locally, updates the history account image for the saved
 * username and calls fetchUserRoles to continue. A failed reply changes nothing here beyond the
 * base handling.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.UsersUseRolesUpdateResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.HistoryAccountManager;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.CommonPrefs;

class RoleSelectCallback extends ResponseCallback<UsersUseRolesUpdateResponse> {
    final LoginActivity activity;
    final UserRole role;

    RoleSelectCallback(LoginActivity act, Context context, boolean showProgress, UserRole role) {
        super(context, showProgress);
        this.activity = act;
        this.role = role;

    }

    @Override
    public void onResponse(UsersUseRolesUpdateResponse usersUseRolesUpdateResponse) {
        super.onResponse(usersUseRolesUpdateResponse);
        if (usersUseRolesUpdateResponse.isSuccess()) {
            CommonPrefs.putString2("avatar_url", role.getImgPath());
            ColorfulApplication.activateRole(role);
            HistoryAccountManager.updateUserImg(CommonPrefs.getString2("login_username", null), role.getImgPath());
            activity.fetchUserRoles();
        }
    }
}
