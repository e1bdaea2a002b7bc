/*
 * Error handler for the login request. After the base ErrorCallback handling, it dismisses the
 * activity's progress dialog. Only when a network is available does it show a login-failed toast
 * through the application context; offline, the toast is skipped.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.receiver.NetworkDetectorReceiver;
import im.velnetro.colorful.util.AppUtils;

class LoginFailureCallback extends ErrorCallback {
    final LoginActivity activity;
    LoginFailureCallback(LoginActivity act, Context context) {
        super(context);
        this.activity = act;
    }
    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        activity.dismissProgress();
        if (NetworkDetectorReceiver.isNetworkAvailable()) {
            Context context = ColorfulApplication.getAppContext();
            AppUtils.showToastSafe(context, "登录失败");
        }
    }
}
