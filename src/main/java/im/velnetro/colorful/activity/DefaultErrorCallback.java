/*
 * Error callback for CircleDetailActivity requests that need no screen-specific step: every error
 * goes only to the shared ErrorCallback handling.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class DefaultErrorCallback extends ErrorCallback {

    final CircleDetailActivity activity;

    DefaultErrorCallback(CircleDetailActivity circleDetailActivity, Context context) {
        super(context);
        this.activity = circleDetailActivity;
    }

    @Override
    public void onError(VolleyError requestError) {
        super.onError(requestError);
    }
}
