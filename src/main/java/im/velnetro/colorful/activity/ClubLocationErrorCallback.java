/*
 * Handles a Volley transport failure of the club location update. After the base ErrorCallback
 * handling it logs the error message and shows the same failure toast as the response path, and it
 * does not finish the activity.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class ClubLocationErrorCallback extends ErrorCallback {

	final LocationSendActivity activity;
	
	ClubLocationErrorCallback(LocationSendActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError requestError) {
		super.onErrorResponse(requestError);
		LogUtil.d("mm", "error = " + requestError.getMessage());
		AppUtils.showToastSafe(activity.getApplicationContext(), "修改地址失败");
	}
}
