/*
 * Handles the server's answer on whether a role can be created for a scanned interest. The ids and
 * name are kept until the reply arrives. A successful reply either adds the role to the world or
 * offers a purchase dialog.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.RolesValidateCreateResponse;

import im.velnetro.colorful.network.ResponseCallback;

class RoleValidateCallback extends ResponseCallback<RolesValidateCreateResponse> {
    final ScanRoleInfoActivity activity;
    final long               roleId;
    final long               interestId;
    final String             name;

    RoleValidateCallback(ScanRoleInfoActivity activity, Context context, long id, long interestId, String send) {
        super(context);
        this.activity = activity;
        roleId = id;
        this.interestId = interestId;
        name = send;
    }

    @Override
    public void onSuccess(RolesValidateCreateResponse response) {
        super.onSuccess(response);
        // Progress is closed before the result is checked, so it also closes on an unsuccessful
        // reply, which triggers nothing else.
        activity.dismissProgress();

        if (response.isSuccess()) {
            if (response.getIsCreate()) {
                //可以创建
                activity.addRoleToWorld(roleId, interestId, name);
            } else {
                //购买身份
                activity.showPurchaseDialog();
            }
        }
    }
}
