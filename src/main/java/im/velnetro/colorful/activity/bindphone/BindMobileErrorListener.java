/*
 * Handles a failed bind request from VerifyPhoneActivity by passing the error to the shared
 * ErrorCallback handling and doing nothing else, so the screen stays open.
 */
package im.velnetro.colorful.activity.bindphone;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class BindMobileErrorListener extends ErrorCallback {
    final VerifyPhoneActivity activity;

    BindMobileErrorListener(VerifyPhoneActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);

    }
}
