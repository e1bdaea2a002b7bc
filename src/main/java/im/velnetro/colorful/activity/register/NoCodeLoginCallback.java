/*
 * Handles the login reply in the no-code register flow. A failed reply clears the token and hides
 * progress. On success it stores the discovery setting, the login name, a history entry and the
 * user id, then branches. Accounts with roles are passed to a RoleLoadTask, which stores the token
 * and picks a role in the background. Accounts without roles get the token and cleared role state
 * here, and are sent to CreateRoleActivity.
 */
package im.velnetro.colorful.activity.register;

import android.content.Context;
import android.content.Intent;

import com.velnetro.api.response.RegisterV2LoginResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.HistoryAccountManager;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;

class NoCodeLoginCallback extends ResponseCallback<RegisterV2LoginResponse> {

    final NoCodeRegisterActivity activity;
    final String username;
    final String password;

    NoCodeLoginCallback(NoCodeRegisterActivity nocoderegisteractivity,
                        Context context, boolean flag, String s, String s1) {
        super(context, flag);
        activity = nocoderegisteractivity;
        username = s;
        password = s1;
    }

    @Override
    public void onSuccess(RegisterV2LoginResponse registerv2loginresponse) {
        super.onSuccess(registerv2loginresponse);
        if (!registerv2loginresponse.isSuccess()) {
            activity.dismissProgress();
            ColorfulApplication.setLoginToken(null);
            return;
        }
        if (registerv2loginresponse.getDiscoverType() != null)
            CommonPrefs.putInt2("discovery_show", (registerv2loginresponse.getDiscoverType()).intValue());
        String s = registerv2loginresponse.getAccessToken();
        CommonPrefs.putString2("login_username", username);
        HistoryAccountManager.saveAccount(username, System.currentTimeMillis(), password, "");
        ColorfulApplication.setLoginUserId((registerv2loginresponse.getUid()).longValue());
        // A null role list and an empty one both take the no-role path below.
        if (registerv2loginresponse.getRoles() != null && registerv2loginresponse.getRoles().size() != 0) {
            // The task is kept on the activity and given this callback, so its dialogs and results
            // reach the activity through callback.activity.
            activity.roleLoadTask = (new RoleLoadTask(this, s, registerv2loginresponse));
            AppUtils.executeAsyncTask(activity.roleLoadTask, new Object[0]);
            return;
        }
        ColorfulApplication.setLoginToken(s);
        activity.dismissProgress();
        ColorfulApplication.saveUserRoles(null);
        ColorfulApplication.activateRole(null);
        ColorfulApplication.setAvatars(null);
        Intent intent = new Intent(activity, CreateRoleActivity.class);
        intent.putExtra("extra_uid", ColorfulApplication.getLoginUserId());
        intent.putExtra("extra_username", CommonPrefs.getString2("login_username", null));
        intent.putExtra("extra_first_role", true);
        // When AppUtils returns 0, the interest extras are left out and the role screen gets only
        // the uid, the name and the first-role flag.
        long l = AppUtils.getInterestId(activity);
        if (l != 0L) {
            String s1 = AppUtils.getInterestName(activity);
            intent.putExtra("extra_interest_id", l);
            intent.putExtra("extra_interest_name", s1);
        }
        activity.startActivityForResult(intent, 5);
    }
}
