/*
 * Handles the reply to a role's public-setting update. On success, the role's public flag is
 * flipped locally, saved through UserRoleManager, and the phone contacts screen opens. A failure
 * is only logged with its message and code.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.RolesUpdatePublicResponse;

import im.velnetro.colorful.db.manager.UserRoleManager;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;

class RolePublicUpdateCallback extends ResponseCallback<RolesUpdatePublicResponse> {

    final InsertFriendActivity activity;
    final UserRole role;

    RolePublicUpdateCallback(InsertFriendActivity _activity, Context context, UserRole _role) {
        super(context);
        activity = _activity;
        role = _role;
    }

    @Override
    public void onSuccess(RolesUpdatePublicResponse response) {
        super.onSuccess(response);

        if (response.isSuccess()) {
            // The flag is flipped only after the server accepts, so a failed request leaves the
            // local copy unchanged.
            role.setRolePublic(!role.getRolePublic());
            UserRoleManager.updateUserRole2(role);

            activity.openPhoneContacts();
        } else {
            LogUtil.log(getClass().getSimpleName(),
                    "msg = " + response.getMsg() + " code = " + response.getErrorCode());
        }
    }
}
