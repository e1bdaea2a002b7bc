/*
 * Toggles a role's public flag after the server confirms the change. The flag is flipped on the
 * given UserRole, the activity's private switch is set to the new value, and the role is saved
 * through UserRoleManager. A failure only logs the message and code.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.RolesUpdatePublicResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.db.manager.UserRoleManager;
import im.velnetro.colorful.util.LogUtil;

class PersonalRolePublicCallback extends ResponseCallback<RolesUpdatePublicResponse> {
    final EditPersonalInfoActivity activity;
    final UserRole role;

    PersonalRolePublicCallback(EditPersonalInfoActivity activity, Context context, UserRole role) {
        super(context);
        this.activity = activity;
        this.role = role;
    }

    @Override
    public void onSuccess(RolesUpdatePublicResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            // The flag is flipped rather than set, so the role must still hold its pre-request
            // value when the reply arrives.
            role.setRolePublic(!role.getRolePublic());
            activity.setPrivateSwitchState(role.getRolePublic());
            UserRoleManager.updateUserRole2(role);
        } else {
            LogUtil.log(getClass().getSimpleName(), "msg = " + response.getMsg() + " code = " + response.getErrorCode());
        }
    }
}
