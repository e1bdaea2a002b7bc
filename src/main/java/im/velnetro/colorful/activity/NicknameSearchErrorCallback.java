/*
 * On a failed nickname search, clears flagL so the next edit searches at once. It then logs the
 * error message and runs the base error handling.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class NicknameSearchErrorCallback extends ErrorCallback {

    final InsertFriendActivity activity;

    NicknameSearchErrorCallback(InsertFriendActivity _activity, Context context) {
        super(context);
        activity = _activity;
    }

    @Override
    public void onError(VolleyError error) {
        activity.flagL = false;
        LogUtil.log("InsertFriendActivity", "msg = " + error.getMessage());
        super.onError(error);
    }
}
