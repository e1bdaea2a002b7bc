package im.velnetro.colorful.fragment;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.callback.ErrorCallback;

class PraiseErrorCallback2 extends ErrorCallback {
	final LatestInfoFragment owner;

	PraiseErrorCallback2(LatestInfoFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

	@Override
	public void a(ae e) {
		super.a(e);
		owner.actionPending = false;
	}
}
