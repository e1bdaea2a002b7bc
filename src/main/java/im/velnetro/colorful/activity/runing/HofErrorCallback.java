/*
 * Handles errors from the hall-of-fame request only through the base ErrorCallback, while keeping
 * a reference to the HOFActivity.
 */
package im.velnetro.colorful.activity.runing;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class HofErrorCallback extends ErrorCallback {

	final HOFActivity activity;
	HofErrorCallback(HOFActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
}
