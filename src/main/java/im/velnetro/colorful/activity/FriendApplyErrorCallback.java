/*
 * Reports a failed friend request. After ErrorCallback's default handling, it shows a toast
 * through the application context saying the request was not sent.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.AppUtils;

class FriendApplyErrorCallback extends ErrorCallback {
    final ScanRoleInfoActivity activity;

    FriendApplyErrorCallback(ScanRoleInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError requestError) {
        super.onError(requestError);
        AppUtils.showToastSafe(activity.getApplicationContext(), "好友申请发送失败");
    }
}
