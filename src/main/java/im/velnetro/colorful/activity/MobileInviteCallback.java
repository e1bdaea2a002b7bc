/*
 * Handles the server reply to a mobile invite request from the phone manager screen. Success shows
 * a toast. A rejection is only logged with the server message under this class's simple name, and
 * nothing is shown.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.RolesMobileInviteResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class MobileInviteCallback extends ResponseCallback<RolesMobileInviteResponse> {
    final PhoneManagerActivity activity;

    MobileInviteCallback(PhoneManagerActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onResponse(RolesMobileInviteResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            AppUtils.showToastSafe(activity.getApplicationContext(), "邀请成功");
        } else {
            LogUtil.log(getClass().getSimpleName(), "msg = " + response.getMsg());
        }
    }
}
