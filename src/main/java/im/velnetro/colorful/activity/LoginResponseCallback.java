/*
 * Processes the login response for a phone or email account. A failure clears the login token and,
 * when the account does not exist, warns the user. A success saves the discovery setting,
 * username, user id and a history entry, then branches on roles. With roles, RoleLoadTask finishes
 * the login in the background. Without roles, the token is set, role and avatar state is cleared,
 * and CreateRoleActivity starts for a first role.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.content.Intent;

import com.velnetro.api.response.RegisterV2LoginResponse;

import im.velnetro.colorful.activity.register.CreateRoleActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.manager.HistoryAccountManager;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;

class LoginResponseCallback extends ResponseCallback<RegisterV2LoginResponse> {
    final LoginActivity activity;
    final String phone;
    final String password;

    LoginResponseCallback(LoginActivity act, Context context, boolean showProgress, String phone, String password) {
        super(context, showProgress);
        this.activity = act;
        this.phone = phone;
        this.password = password;

    }

    @Override
    public void onResponse(RegisterV2LoginResponse registerV2LoginResponse) {
        super.onResponse(registerV2LoginResponse);
        if (!registerV2LoginResponse.isSuccess()) {
            activity.dismissProgress();
            ColorfulApplication.setLoginToken((String) null);

            // The missing-account prompt needs both error code "5" and a sub-message equal to the
            // account_not_exist string; any other failure only dismisses progress. An account
            // containing "@" gets a toast, while a phone number gets a confirm dialog carrying
            // that phone.
            if ("5".equals(registerV2LoginResponse.getErrorCode()) &&
                    activity.getString(R.string.account_not_exist).equals(registerV2LoginResponse.getSubMsg())) {
                if (phone.contains("@"))
                    AppUtils.showToastSafe(activity, activity.getString(R.string.account_not_exist));
                else
                    activity.showConfirmDialog(activity.getString(R.string.account_not_exist_alert), phone);
            }

            return;
        }
        if (registerV2LoginResponse.getDiscoverType() != null) {
            CommonPrefs.putInt2("discovery_show", registerV2LoginResponse.getDiscoverType()
                    .intValue());
        }

        String token = registerV2LoginResponse.getAccessToken();

        CommonPrefs.putString2("login_username", phone);
        ColorfulApplication.setLoginUserId(registerV2LoginResponse.getUid().longValue());

        // The history entry stores the account with the current time in milliseconds and the
        // password.
        HistoryAccountManager.saveAccount(phone, System.currentTimeMillis(), password, "");
        if (registerV2LoginResponse.getRoles() != null && registerV2LoginResponse.getRoles().size() != 0) {
            RoleLoadTask task = new RoleLoadTask(this, token, registerV2LoginResponse);
            activity.accountTask = task;
            AppUtils.executeAsyncTask(task, new Object[0]);
            return;
        }
        // Only the no-role path sets the token here; on the role path RoleLoadTask sets it on its
        // background thread.
        ColorfulApplication.setLoginToken(token);

        activity.dismissProgress();

        ColorfulApplication.saveUserRoles(null);
        ColorfulApplication.activateRole(null);
        ColorfulApplication.setAvatars(null);
        //没有角色
        Intent intent = new Intent(activity, CreateRoleActivity.class);
        intent.putExtra("extra_uid", ColorfulApplication.getLoginUserId());
        intent.putExtra("extra_username", CommonPrefs.getString2("login_username", null));
        intent.putExtra("extra_first_role", true);
        long interestId = AppUtils.getInterestId(activity);
        if (interestId != 0) {
            String interestName = AppUtils.getInterestName(activity);
            intent.putExtra("extra_interest_id", interestId);
            intent.putExtra("extra_interest_name", interestName);
        }
        // Request code 2 identifies this launch when its result returns to the activity.
        activity.startActivityForResult(intent, 2);
    }
}
