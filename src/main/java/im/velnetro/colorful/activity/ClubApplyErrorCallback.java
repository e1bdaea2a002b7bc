/*
 * Handles a network error on the join-club request. The base ErrorCallback runs first. Then the
 * apply-failed toast is shown and the error message is logged under the ClubInfoActivity tag.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class ClubApplyErrorCallback extends ErrorCallback {
    final ClubInfoActivity activity;

    ClubApplyErrorCallback(ClubInfoActivity clubInfoActivity, Context context) {
        super(context);
        activity = clubInfoActivity;
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        super.onError(error);
        AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.apply_failed));
        LogUtil.d("ClubInfoActivity", "error = " + error.getMessage());
    }
}
