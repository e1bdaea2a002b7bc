/*
 * Response handler for a friend request sent from the verify screen. On failure it only logs the
 * server message and code. On success it records an analytics event, shows a sent toast,
 * broadcasts a profile update, returns RESULT_OK to the caller and closes the screen.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Context;

import com.velnetro.api.response.FriendsApplyResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;
import im.velnetro.colorful.util.LogUtil;

class FriendApplyCallback2 extends ResponseCallback<FriendsApplyResponse> {
	private final VerifyActivity activity;

	FriendApplyCallback2(VerifyActivity verifyActivity, Context context) {
		super(context);
		this.activity = verifyActivity;
	}

	@Override
	public void onResult(FriendsApplyResponse friendsApplyResponse) {
		super.onResult(friendsApplyResponse);
		if (!friendsApplyResponse.isSuccess()) {
			LogUtil.log("VerifyActivity",
					new StringBuilder()
							.append("msg = ")
							.append(friendsApplyResponse.getMsg())
							.append(" code = ")
							.append(friendsApplyResponse
									.getErrorCode())
							.toString());
		} else {
			com.umeng.analytics.MobclickAgent.onEvent(activity, "Hello", null, 1);
			AppUtils.showToastSafe(activity.getApplicationContext(),
					"好友申请已发送");
			BroadcastSender.broadcastMeUpdate();
			// RESULT_OK goes back to the screen that opened this one for a result, such as the
			// contacts screen, which uses request code 100.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}
}
