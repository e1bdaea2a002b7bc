/*
 * Handles a failed no-code login request. After the base error handling it clears any stored login
 * token. It shows a fixed failure toast only while the network detector reports a connection.
 */
package im.velnetro.colorful.activity.register;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.receiver.NetworkDetectorReceiver;
import im.velnetro.colorful.util.AppUtils;

class NoCodeLoginErrorListener extends ErrorCallback {

    final NoCodeRegisterActivity activity;

    NoCodeLoginErrorListener(NoCodeRegisterActivity nocoderegisteractivity,
                             Context context) {
        super(context);
        activity = nocoderegisteractivity;
    }

    @Override
    public void onError(VolleyError requesterror) {
        super.onError(requesterror);
        ColorfulApplication.setLoginToken(null);
        // With no connection the toast is skipped, but the token is still cleared above.
        if (NetworkDetectorReceiver.isNetworkAvailable())
            AppUtils.showToastSafe(ColorfulApplication.getAppContext(), "登录失败");
    }
}
