/*
 * Error callback for the friend-list request sent during a role switch. It only calls the
 * superclass's a, and the stored fragment is not read.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class RoleSwitchErrorListener extends ErrorCallback {
	final SlidingMenuLeftFragment fragment;

	RoleSwitchErrorListener(SlidingMenuLeftFragment fragment, Context context, boolean b) {
		super(context, b);
		this.fragment = fragment;
	}

	@Override
	public void a(VolleyError error) {
		super.a(error);
	}
}
