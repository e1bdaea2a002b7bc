/*
 * Network error handler for the interest info screen: after the base error handling, it closes the
 * progress indicator that the screen opened.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import im.velnetro.colorful.network.ErrorCallback;

class InterestErrorCallback extends ErrorCallback {

    final ScanInterestInfoActivity activity;

    InterestErrorCallback(ScanInterestInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        super.onError(error);
        activity.dismissProgress();
    }
}
