/*
 * Error callback for the register screen's requests. onError runs only the inherited ErrorCallback
 * handling and adds no step of its own.
 */
package im.velnetro.colorful.activity.register;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class RegisterErrorListener extends ErrorCallback {

    final RegisterActivity activity;

    RegisterErrorListener(RegisterActivity registeractivity, Context context) {
        super(context);
        activity = registeractivity;
    }

    @Override
    public void onError(VolleyError requesterror) {
        super.onError(requesterror);
    }
}
