/*
 * Network error handler for releasing a pigeon message: it hides the send screen's progress and
 * logs the error before the base error handling runs.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class PigeonErrorCallback extends ErrorCallback {

	private final SendBirdMsgActivity activity;

	PigeonErrorCallback(SendBirdMsgActivity sendBirdMsgActivity, Context context) {
		super(context);
		this.activity = sendBirdMsgActivity;
	}

	@Override
	public void onFailure(VolleyError requestError) {
		activity.dismissProgress();
		LogUtil.log("SendBirdMsgActivity",
				"error = " + requestError.getMessage());
		super.onFailure(requestError);
	}
}
