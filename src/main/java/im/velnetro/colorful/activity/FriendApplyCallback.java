/*
 * Handles the server reply to a friend request sent from ScanRoleInfoActivity. A failed reply only
 * shows a toast. On success, the isAdd flag given at construction picks the path. The add path may
 * first enter the world with the user's role for the scanned interest. The other path records an
 * analytics event, broadcasts an update of the user's own data and returns RESULT_OK. Both success
 * paths toast through the application context and close the activity.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Context;

import com.velnetro.api.response.FriendsApplyResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;

/**
 * 好友都申请做回调响应
 */
class FriendApplyCallback extends ResponseCallback<FriendsApplyResponse> {
    final ScanRoleInfoActivity activity;
    final boolean           isAdd;

    FriendApplyCallback(ScanRoleInfoActivity activity, Context context, boolean add) {
        super(context);
        this.activity = activity;
        this.isAdd = add;
    }

    @Override
    public void onSuccess(FriendsApplyResponse response) {
        super.onSuccess(response);

        if (!response.isSuccess()) {
            AppUtils.showToastSafe(activity, "申请好友失败");
        } else {

            if (isAdd) {
                // The world is entered only when a role matches the scanned interest name;
                // otherwise just the toast and finish follow.
                if (null != ColorfulApplication.findRoleByInterestName(activity.scanInfo.getInterestName())) {
                    activity.enterWorldWithRole(ColorfulApplication.findRoleByInterestName(activity.scanInfo.getInterestName()));
                }
                AppUtils.showToastSafe(activity.getApplicationContext(), "好友申请已发送");
                activity.finish();
            } else {

                com.umeng.analytics.MobclickAgent.onEvent(activity, "Hello", null, 1);
                AppUtils.showToastSafe(activity.getApplicationContext(), "好友申请已发送");
                BroadcastSender.broadcastMeUpdate();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}
