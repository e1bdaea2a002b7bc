/*
 * Network-error handler for cancelPraise. After the base handling it clears actionPending, so
 * another like or cancel-like can be sent.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class PraiseErrorCallback extends ErrorCallback {
	final LatestInfoFragment owner;

	PraiseErrorCallback(LatestInfoFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

	@Override
	public void a(VolleyError e) {
		super.a(e);
		owner.actionPending = false;
	}
}
