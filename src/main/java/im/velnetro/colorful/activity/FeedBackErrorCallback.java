/*
 * Handles a failed feedback submission through the base ErrorCallback alone; finish() is not
 * called, so the feedback screen stays open.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class FeedBackErrorCallback extends ErrorCallback {
    final FeedBackActivity activity;

    FeedBackErrorCallback(FeedBackActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError requestError) {
        super.onError(requestError);
    }
}
