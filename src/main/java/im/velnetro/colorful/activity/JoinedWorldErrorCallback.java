/*
 * Error callback for a joined-world request. It passes the Volley error to the base ErrorCallback
 * and adds no handling of its own.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class JoinedWorldErrorCallback extends ErrorCallback {

    final JoinedWorldListActivity activity;

    JoinedWorldErrorCallback(JoinedWorldListActivity _activity, Context context) {
        super(context);
        activity = _activity;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
	}
}
