/*
 * Volley error handler for LeidaActivity requests. It logs the error message under the activity's
 * tag, then runs the base ErrorCallback handling, and changes no radar state.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class RadarErrorCallback extends ErrorCallback {

	final LeidaActivity activity;
	
	RadarErrorCallback(LeidaActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError requestError) {
		LogUtil.d("LeidaActivity", "error = " + requestError.getMessage());
		super.onErrorResponse(requestError);
	}
}
