package im.velnetro.colorful.fragment;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class PraiseErrorCallback2 extends ErrorCallback {
    final LatestInfoFragment owner;

    PraiseErrorCallback2(LatestInfoFragment fragment, Context context) {
        super(context);
        owner = fragment;
    }

    @Override
    public void onFailure(VolleyError requestError) {
        super.onFailure(requestError);
        owner.actionPending = false;
    }
}
