/*
 * Error handler for the personal task screen that only delegates to the base error handling and
 * adds no screen updates.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class PersonalTaskErrorCallback extends ErrorCallback {

	PersonalTaskErrorCallback(PersonalTaskActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	final PersonalTaskActivity activity;
	
	@Override
	public void onError(VolleyError error) {
		super.onError(error);
	}

}
