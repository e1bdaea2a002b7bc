/*
 * Error callback for an InsertFriendActivity request. It runs the base ErrorCallback handling,
 * then logs the Volley error message under this class's simple name.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class SearchErrorCallback extends ErrorCallback {

    final InsertFriendActivity activity;

    SearchErrorCallback(InsertFriendActivity _activity, Context context) {
        super(context);
        activity = _activity;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        LogUtil.log(getClass().getSimpleName(), "emsg = " + error.getMessage());
    }
}
