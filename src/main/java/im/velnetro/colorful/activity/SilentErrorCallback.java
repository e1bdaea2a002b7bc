/*
 * Error callback for LoginActivity that only runs the base ErrorCallback handling, with no
 * progress dismissal or toast of its own.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class SilentErrorCallback extends ErrorCallback {
    final LoginActivity activity;

    SilentErrorCallback(LoginActivity act, Context context) {
        super(context);
        activity = act;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
    }
}
