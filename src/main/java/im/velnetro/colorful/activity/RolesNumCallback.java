/*
 * Shows on AccountInfoActivity how many roles the account may still create, as the count followed
 * by 个 (for example 3个). When the server reports failure, it logs the message and error code
 * instead.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.RolesNumResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;

class RolesNumCallback extends ResponseCallback<RolesNumResponse> {
    final AccountInfoActivity activity;

    RolesNumCallback(AccountInfoActivity accountInfoActivity, Context context) {
        super(context);
        this.activity = accountInfoActivity;
    }

    @Override
    public void onSuccess(RolesNumResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            activity.residueRolesTv.setText(response.getResidueRoleNum() + "个");
        } else {
            LogUtil.log("AccountInfoActivity", "msg = " + response.getMsg() + " code = " + response.getErrorCode());
        }
    }
}
