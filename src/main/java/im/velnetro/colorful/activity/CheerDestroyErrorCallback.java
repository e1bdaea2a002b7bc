/*
 * Handles a network failure of the cheer-removal request: after the shared error handling it
 * clears the in-flight flag and calls praise(), the same step CheerDestroyCallback takes when the
 * server reports failure.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class CheerDestroyErrorCallback extends ErrorCallback {

    final CircleDetailActivity activity;

    CheerDestroyErrorCallback(CircleDetailActivity circleDetailActivity, Context context) {
        super(context);
        this.activity = circleDetailActivity;
    }

    @Override
    public void onError(VolleyError requestError) {
        super.onError(requestError);
        activity.isPraiseInFlight = false;
        activity.praise();
    }
}
