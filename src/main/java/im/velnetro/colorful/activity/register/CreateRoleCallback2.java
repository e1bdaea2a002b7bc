/*
 * Error handler that passes every Volley failure unchanged to the ErrorCallback base handling,
 * while holding the CreateRoleActivity it was built for.
 */
package im.velnetro.colorful.activity.register;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class CreateRoleCallback2 extends ErrorCallback {

	final CreateRoleActivity activity;

	CreateRoleCallback2(CreateRoleActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onFailure(VolleyError error) {
		super.onFailure(error);
	}

}
