/*
 * Error callback for the bird message screen that logs the Volley error message under that
 * screen's tag, then runs the base ErrorCallback handling.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class BirdMsgErrorLogCallback extends ErrorCallback {

	final MyBirdMsgActivity activity;

	BirdMsgErrorLogCallback(MyBirdMsgActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		LogUtil.log("MyBirdMsgActivity", "errorMsg = " + error.getMessage());
		super.onError(error);
	}

}
