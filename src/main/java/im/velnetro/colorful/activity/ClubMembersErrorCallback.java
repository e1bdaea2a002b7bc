/*
 * Network error handler for the club member request. The base ErrorCallback runs first, then the
 * error message is logged under the mm tag, with no change to the lists or the screen.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class ClubMembersErrorCallback extends ErrorCallback {
    final ClubMembersActivity activity;

    ClubMembersErrorCallback(ClubMembersActivity clubMembersActivity, Context context) {
        super(context);
        this.activity = clubMembersActivity;
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        super.onError(error);
        LogUtil.d("mm", "error = " + error.getMessage());
    }
}
