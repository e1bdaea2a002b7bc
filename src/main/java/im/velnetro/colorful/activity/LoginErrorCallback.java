/*
 * Network error callback for LoginActivity that relies wholly on ErrorCallback's default handling
 * and adds no login-specific step, such as dismissing progress.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class LoginErrorCallback extends ErrorCallback {
    final LoginActivity activity;

    LoginErrorCallback(LoginActivity act, Context context) {
        super(context);
        this.activity = act;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
    }
}
