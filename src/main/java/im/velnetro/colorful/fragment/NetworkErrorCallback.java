package im.velnetro.colorful.fragment;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class NetworkErrorCallback extends ErrorCallback {

    final ArticeInfoFragment fragment;

    NetworkErrorCallback(ArticeInfoFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(VolleyError error) {
        super.onFailure(error);
    }
}
