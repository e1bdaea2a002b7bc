/*
 * Reports a failed register request through the shared error handling, then lets the user retry
 * the send-code step.
 */
package im.velnetro.colorful.activity.register;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class RegisterRequestErrorCallback extends ErrorCallback {

    final RegisterActivity2 activity;

    RegisterRequestErrorCallback(RegisterActivity2 activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError requestError) {
        super.onError(requestError);
        // Re-enabled after the parent handler has run, so the button only comes back once the
        // error is reported.
        activity.sendCodeButton.setEnabled(true);
    }
}
