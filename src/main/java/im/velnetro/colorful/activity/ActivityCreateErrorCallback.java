/*
 * Handles a Volley network error for the same activity-creation request: after the base error
 * handling it shows the failure toast and hides the progress indicator, leaving the post screen
 * open.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.AppUtils;

class ActivityCreateErrorCallback extends ErrorCallback {
    final PostEvenetsMoreActivity activity;

    ActivityCreateErrorCallback(PostEvenetsMoreActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        AppUtils.showToastSafe(activity, "发布活动失败");
        activity.dismissProgress();
    }
}
