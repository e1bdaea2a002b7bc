package im.velnetro.colorful.fragment;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.callback.ErrorCallback;

class PraiseErrorCallback2 extends ErrorCallback {
    final LatestInfoFragment owner;

    PraiseErrorCallback2(LatestInfoFragment fragment, Context context) {
        super(context);
        owner = fragment;
    }

    @Override
    public void onFailure(ae requestError) {
        super.onFailure(requestError);
        owner.actionPending = false;
    }
}
