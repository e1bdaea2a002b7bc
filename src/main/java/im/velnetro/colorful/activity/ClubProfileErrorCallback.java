/*
 * On a network error while loading the club profile, shows a load-failed toast and closes
 * ClubInfoActivity. Unlike the other error callbacks here, the base ErrorCallback runs last.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.AppUtils;

class ClubProfileErrorCallback extends ErrorCallback {
    final ClubInfoActivity activity;

    ClubProfileErrorCallback(ClubInfoActivity clubInfoActivity, Context context) {
        super(context);
        activity = clubInfoActivity;
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        AppUtils.showToastSafe(activity.getApplicationContext(), "数据加载失败");
        activity.finish();
        super.onError(error);
    }
}
