/*
 * Handles a failed resend request: after the shared error handling it shows a failure message in
 * the info text and still restarts the countdown, so the resend view becomes usable again later.
 */
package im.velnetro.colorful.activity.bindphone;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class SendCodeErrorListener extends ErrorCallback {
    final VerifyPhoneActivity activity;

    SendCodeErrorListener(VerifyPhoneActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        this.activity.phoneInfoText.setText("发送验证码失败");
        this.activity.firstSend = false;
        this.activity.startCountdown();
    }
}
