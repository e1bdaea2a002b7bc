/*
 * Network error handler for the friend request on the verify screen: after the base handling it
 * shows a failure toast and logs the error message.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class FriendApplyErrorCallback2 extends ErrorCallback {
	private final VerifyActivity activity;

	FriendApplyErrorCallback2(VerifyActivity verifyActivity, Context context) {
		super(context);
		this.activity = verifyActivity;
	}

	@Override
	public void onFailure(VolleyError requestError) {
		// The base class runs first, so its own error handling happens before this toast.
		super.onFailure(requestError);
		AppUtils.showToastSafe(activity.getApplicationContext(),
				"好友申请发送失败");
		LogUtil.log("VerifyActivity",
				new StringBuilder().append("error = ")
						.append(requestError.getMessage()).toString());
	}
}
