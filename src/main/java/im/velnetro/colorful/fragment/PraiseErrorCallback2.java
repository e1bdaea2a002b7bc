/*
 * Network-error handler for praiseActivity. After the base handling it clears actionPending, so
 * another like or cancel-like can be sent.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class PraiseErrorCallback2 extends ErrorCallback {
	final LatestInfoFragment owner;

	PraiseErrorCallback2(LatestInfoFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

	@Override
	public void a(VolleyError e) {
		super.a(e);
		owner.actionPending = false;
	}
}
