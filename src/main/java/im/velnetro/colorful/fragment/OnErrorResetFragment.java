package im.velnetro.colorful.fragment;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class OnErrorResetFragment extends ErrorCallback {

    final InterestingCirclesFragment owner;

    OnErrorResetFragment(InterestingCirclesFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onFailure(VolleyError error) {
        super.onFailure(error);
        owner.isSending = false;
    }
}
