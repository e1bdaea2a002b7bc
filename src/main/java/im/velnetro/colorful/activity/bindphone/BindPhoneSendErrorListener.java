/*
 * Handles a failed send-code request from BindPhoneActivity: after the shared ErrorCallback
 * handling it shows a send-failure toast, and the user stays on the number screen.
 */
package im.velnetro.colorful.activity.bindphone;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.AppUtils;

class BindPhoneSendErrorListener extends ErrorCallback {
    final BindPhoneActivity activity;

    BindPhoneSendErrorListener(BindPhoneActivity activity,Context context) {
        super(context);
        this.activity =activity;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        AppUtils.showToastSafe(activity, "发送验证码失败");
    }
}
