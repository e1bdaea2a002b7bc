/*
 * Handles the server's reply to creating an account without a verification code. On success it
 * stores the discovery setting, the new uid and the token, and wipes any earlier user id and
 * roles. It then saves the account to login history and moves the activity on with an interest
 * taken from AppUtils, from the server's invite, or none. On failure it offers the account-exists
 * dialog for a duplicate login name and logs the error code. The Register analytics event is sent
 * in both cases.
 */
package im.velnetro.colorful.activity.register;

import android.content.Context;

import com.velnetro.api.response.RegisterV2CreateUserResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.manager.HistoryAccountManager;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.LogUtil;

class NoCodeCreateUserCallback extends ResponseCallback<RegisterV2CreateUserResponse> {

    final NoCodeRegisterActivity activity;
    final String username;
    final String nickname;

    NoCodeCreateUserCallback(NoCodeRegisterActivity nocoderegisteractivity,
                             Context context, String s, String s1) {
        super(context);
        activity = nocoderegisteractivity;
        username = s;
        nickname = s1;
    }

    @Override
    public void onSuccess(RegisterV2CreateUserResponse registerv2createuserresponse) {
        super.onSuccess(registerv2createuserresponse);
        if (registerv2createuserresponse.isSuccess()) {
            // The discovery setting is overwritten only when the server sends one; otherwise the
            // stored value stays.
            if (registerv2createuserresponse.getDiscoverType() != null)
                CommonPrefs.putInt2("discovery_show", (registerv2createuserresponse.getDiscoverType()).intValue());
            activity.uid = registerv2createuserresponse.getUid();
            // User id 0 and null roles clear state from any earlier login, so it does not linger
            // next to the new token.
            ColorfulApplication.setLoginUserId(0L);
            ColorfulApplication.saveUserRoles(null);
            ColorfulApplication.activateRole(null);
            ColorfulApplication.setLoginToken(registerv2createuserresponse.getToken());
            HistoryAccountManager.saveAccount(username, System.currentTimeMillis(), nickname, "");
            if (AppUtils.hasCompanyIdentifier(activity))
                activity.goToNextStep(AppUtils.getInterestId(activity), AppUtils.getInterestName(activity));
            else
            if (registerv2createuserresponse.getIid() != null) {
                long l = registerv2createuserresponse.getIid().longValue();
                // Invite keys end with the uid, so uid 42 gives invite_interest_id42, and each
                // account keeps its own invite.
                CommonPrefs.putLong2((new StringBuilder()).append("invite_interest_id").append(activity.uid).toString(), l);
                CommonPrefs.putString2((new StringBuilder()).append("invite_interest_name").append(activity.uid).toString(), registerv2createuserresponse.getInterestName());
                activity.goToNextStep(registerv2createuserresponse.getIid(), registerv2createuserresponse.getInterestName());
            } else {
                activity.goToNextStep(0L, null);
            }
        } else {
            // Only this error code shows the dialog; any other failure is just logged.
            if ("login_name_not_unique".equals(registerv2createuserresponse.getErrorCode())) {
                String s = activity.getString(R.string.account_exist_alert);
                String s1 = activity.usernameEdit.getText().toString();
                activity.showAccountExistDialog(s, s1);
            }
            LogUtil.log("mm" ,  (new StringBuilder()).append("code = ").append(registerv2createuserresponse.getErrorCode()).append(" msg = ").append(registerv2createuserresponse.getSubMsg()).toString());
        }
        com.umeng.analytics.MobclickAgent.onEvent(activity, "Register", null, 1);
    }
}
