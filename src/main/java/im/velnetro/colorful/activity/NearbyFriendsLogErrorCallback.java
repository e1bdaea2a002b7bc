/*
 * Network error handler that logs the error message under the NearbyFriendsActivity tag before
 * running the base error handling; it changes no screen state.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class NearbyFriendsLogErrorCallback extends ErrorCallback {

	NearbyFriendsLogErrorCallback(NearbyFriendsActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	final NearbyFriendsActivity activity;

	@Override
	public void onError(VolleyError error) {
		LogUtil.log("NearbyFriendsActivity", "errorMsg = " + error.getMessage()); 
		super.onError(error);
	}

}
