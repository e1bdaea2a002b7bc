/*
 * On a network error while leaving a club, runs the base ErrorCallback, shows the same quit-failed
 * toast as a rejected reply, and logs the error message. No local data is touched.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class ClubQuitErrorCallback extends ErrorCallback {
    final ClubDetailsActivity activity;

    ClubQuitErrorCallback(ClubDetailsActivity clubDetailsActivity, Context context) {
        super(context);
        activity = clubDetailsActivity;
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        super.onError(error);
        AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.quit_failed));
        LogUtil.d("mm", "error = " + error.getMessage());
    }
}
