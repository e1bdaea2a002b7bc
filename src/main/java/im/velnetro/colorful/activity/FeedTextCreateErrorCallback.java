/*
 * Network-error handler for the text feed create request: after the base ErrorCallback runs it
 * calls the activity's postDelayedRefresh, the same path taken for an unsuccessful reply.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class FeedTextCreateErrorCallback extends ErrorCallback {

    final CirclePublishActivity activity;

    FeedTextCreateErrorCallback(CirclePublishActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        activity.postDelayedRefresh();
    }
}
