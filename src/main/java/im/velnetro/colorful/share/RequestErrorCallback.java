/*
 * Volley error handler whose behaviour is only the base ErrorCallback handling; it adds nothing of
 * its own.
 */
package im.velnetro.colorful.share;

import android.content.Context;

import im.velnetro.colorful.network.ErrorCallback;

class RequestErrorCallback extends ErrorCallback {
	final WeiboLoginManager owner;

	RequestErrorCallback(WeiboLoginManager loginManager, Context context) {
		super(context);
		owner = loginManager;
	}

	@Override
	public void a(com.android.volley.VolleyError error) {
		super.a(error);
	}
}
