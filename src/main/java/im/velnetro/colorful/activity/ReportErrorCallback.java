/*
 * Error handler for the report screen: after the base handling, it shows the post-failed message
 * and logs the error text.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class ReportErrorCallback extends ErrorCallback {

    final ReportActivity activity;

    ReportErrorCallback(ReportActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        super.onError(error);
        // The toast uses the application context, while its text comes from the activity's string
        // resources.
        AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.post_failed));
        // If getMessage() returns null, string concatenation logs "msg = null".
        LogUtil.log("mm", "msg = " + error.getMessage());
    }
}
