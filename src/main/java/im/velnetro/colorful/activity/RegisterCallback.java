/*
 * Completes a new-account registration. On success it saves the discovery setting, stores the new
 * uid on the activity, resets the user id and role state, stores the returned token and a history
 * entry, then starts role creation with an interest chosen by one of three paths. Failures are
 * only logged, and a "Register" analytics event is sent in either case.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.RegisterV2CreateUserResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.HistoryAccountManager;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.LogUtil;

class RegisterCallback extends ResponseCallback<RegisterV2CreateUserResponse> {
    final LoginActivity activity;
    final String account;
    final String password;

    RegisterCallback(LoginActivity act, Context context, String account, String password) {
        super(context);
        this.activity = act;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onResponse(RegisterV2CreateUserResponse registerV2CreateUserResponse) {
        super.onResponse(registerV2CreateUserResponse);
        if (registerV2CreateUserResponse.isSuccess()) {
            if (registerV2CreateUserResponse.getDiscoverType() != null)
                CommonPrefs.putInt2("discovery_show", registerV2CreateUserResponse.getDiscoverType().intValue());
            activity.uid = registerV2CreateUserResponse.getUid();
            // The application's user id is reset to 0 while the new uid lives on activity.uid, and
            // the saved roles and active role are cleared.
            ColorfulApplication.setLoginUserId(0L);
            ColorfulApplication.saveUserRoles(null);
            ColorfulApplication.activateRole(null);
            ColorfulApplication.setLoginToken(registerV2CreateUserResponse.getToken());

            HistoryAccountManager.saveAccount(account, System.currentTimeMillis(), password, "");
            // 根据有无公司标识区分创建角色流程
            if (AppUtils.hasCompanyIdentifier(activity)) {
                // 有公司标识
                activity.startCreateRole(AppUtils.getInterestId(activity), AppUtils.getInterestName(activity));
            } else {
                if (registerV2CreateUserResponse.getIid() != null) {
                    CommonPrefs.putLong2("invite_interest_id" + activity.uid, registerV2CreateUserResponse.getIid().longValue());
                    CommonPrefs.putString2("invite_interest_name" + activity.uid, registerV2CreateUserResponse.getInterestName());
                    activity.startCreateRole(registerV2CreateUserResponse.getIid(), registerV2CreateUserResponse.getInterestName());
                } else {
                    activity.startCreateRole(0L, null);
                }
            }
        } else {
            LogUtil.log("mm", "code = " + registerV2CreateUserResponse.getErrorCode() + " msg = " + registerV2CreateUserResponse.getSubMsg());
        }
        com.umeng.analytics.MobclickAgent.onEvent(activity, "Register", null, 1);
    }
}
