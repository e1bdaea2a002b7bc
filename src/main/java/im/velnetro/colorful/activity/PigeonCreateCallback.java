/*
 * Response handler for releasing a pigeon message from the send screen. It hides the progress
 * first in every case. A failed response is only logged with its message, sub-message and code,
 * while success shows a toast, records an analytics event and closes the screen.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.LbsPigeonsCreateResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class PigeonCreateCallback
		extends ResponseCallback<LbsPigeonsCreateResponse> {
	private final SendBirdMsgActivity activity;

	PigeonCreateCallback(SendBirdMsgActivity sendBirdMsgActivity, Context context) {
		super(context);
		this.activity = sendBirdMsgActivity;
	}

	@Override
	public void onResult(LbsPigeonsCreateResponse lbsPigeonsCreateResponse) {
		super.onResult(lbsPigeonsCreateResponse);
		// Done before the success check so the progress stays hidden whatever the reply.
		activity.dismissProgress();
		if (!lbsPigeonsCreateResponse.isSuccess()) {
			LogUtil.log("SendBirdMsgActivity", "msg = "
					+ lbsPigeonsCreateResponse.getMsg() + " subMsg = "
					+ lbsPigeonsCreateResponse.getSubMsg() + " code = "
					+ lbsPigeonsCreateResponse.getErrorCode());

		} else {
			AppUtils.showToastSafe(activity.getApplicationContext(), "放飞成功");
			com.umeng.analytics.MobclickAgent.onEvent(activity, "SendPigeon", null, 1);
			activity.finish();
		}
	}

}
