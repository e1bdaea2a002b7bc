/*
 * Handles RegisterActivity2's create-user response. On success it stores the new uid, clears the
 * application's login user, saved roles and active role, saves the returned token, opens interest
 * selection through enterInterest and records a register analytics event. The interest passed on
 * is the app's configured one when a company identifier exists, else the invite interest from the
 * response, else none.
 */
package im.velnetro.colorful.activity.register;

import android.content.Context;

import com.velnetro.api.response.RegisterV2CreateUserResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;

class CreateUserCallback extends ResponseCallback<RegisterV2CreateUserResponse> {

    final RegisterActivity2 activity;
    final String phone;

    CreateUserCallback(RegisterActivity2 activity, Context context, String phone) {
        super(context);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(RegisterV2CreateUserResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            activity.uid = response.getUid();

            ColorfulApplication.setLoginUserId(0L);
            ColorfulApplication.saveUserRoles(null);
            ColorfulApplication.activateRole(null);
            ColorfulApplication.setLoginToken(response.getToken());

            if (AppUtils.hasCompanyIdentifier(activity)) {
                activity.enterInterest(phone, AppUtils.getInterestId(activity), AppUtils.getInterestName(activity));
            } else {
                if (response.getIid() != null) {
                    // The invite interest id and name are saved under keys suffixed with the uid,
                    // so each account keeps its own pair.
                    CommonPrefs.putLong2("invite_interest_id" + activity.uid, response.getIid());
                    CommonPrefs.putString2("invite_interest_name" + activity.uid, response.getInterestName());
                    activity.enterInterest(phone, response.getIid(), response.getInterestName());
                } else {
                    // With no invite interest, enterInterest gets a null phone, id 0 and a null
                    // name.
                    activity.enterInterest(null, 0L, null);
                }
            }

            com.umeng.analytics.MobclickAgent.onEvent(activity, "Register", null, 1);
        }
    }
}
