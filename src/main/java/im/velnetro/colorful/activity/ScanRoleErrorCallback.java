/*
 * Handles failed ScanRoleInfoActivity requests. After ErrorCallback's default handling, it
 * dismisses the progress indicator, so the indicator also closes on failure.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class ScanRoleErrorCallback extends ErrorCallback {
    final ScanRoleInfoActivity activity;

    ScanRoleErrorCallback(ScanRoleInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError requestError) {
        super.onError(requestError);
        activity.dismissProgress();
    }
}
