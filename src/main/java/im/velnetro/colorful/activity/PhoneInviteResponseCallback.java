/*
 * Handles the reply to a phone invite: after base success handling it shows a success toast when
 * the server reports success, and otherwise only logs the server message.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.RolesMobileInviteResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class PhoneInviteResponseCallback extends ResponseCallback<RolesMobileInviteResponse> {

    PhoneInviteResponseCallback(PhoneInviteActivity activity, Context context) {
        super(context);

        this.activity = activity;
    }

    final PhoneInviteActivity activity;

    @Override
    public void onSuccess(RolesMobileInviteResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            AppUtils.showToastSafe(activity.getApplicationContext(), "邀请成功");
        } else {
            // The log tag is this class's simple name, PhoneInviteResponseCallback.
            LogUtil.log(getClass().getSimpleName(), "msg = " + response.getMsg());
        }
    }

}
