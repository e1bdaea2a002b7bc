/*
 * Completes a role switch once the server accepts the update. It saves the role's image as the
 * avatar, activates the role, updates the history entry's picture for the stored login name, and
 * reports login success to the activity.
 */
package im.velnetro.colorful.activity.register;

import android.content.Context;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.UsersUseRolesUpdateResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.HistoryAccountManager;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.CommonPrefs;

class SwitchRoleCallback extends ResponseCallback<UsersUseRolesUpdateResponse> {

    final NoCodeRegisterActivity activity;
    final UserRole role;

    SwitchRoleCallback(NoCodeRegisterActivity nocoderegisteractivity,
                       Context context, boolean flag, UserRole userrole) {
        super(context, flag);
        activity = nocoderegisteractivity;
        role = userrole;
    }

    @Override
    public void onSuccess(UsersUseRolesUpdateResponse usersuserrolesupdateresponse) {
        super.onSuccess(usersuserrolesupdateresponse);
        // A refused update changes no local state and calls nothing on the activity.
        if (usersuserrolesupdateresponse.isSuccess()) {
            CommonPrefs.putString2("avatar_url", role.getImgPath());
            ColorfulApplication.activateRole(role);
            HistoryAccountManager.updateUserImg(CommonPrefs.getString2("login_username", null), role.getImgPath());
            activity.onLoginSuccess();
        }
    }
}
