/*
 * Volley error handler that, after the base ErrorCallback handling, dismisses the login activity's
 * progress indicator. It shows "登录失败" only when the network is available. Unlike
 * LoginErrorListener, it leaves the stored login token untouched.
 */
package im.velnetro.colorful.share;

import android.content.Context;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.receiver.NetworkDetectorReceiver;
import im.velnetro.colorful.util.AppUtils;

class LoginFailDismissCallback extends ErrorCallback {
	final WeiboLoginManager owner;

	LoginFailDismissCallback(WeiboLoginManager loginManager, Context context) {
		super(context);
		owner = loginManager;
	}

	@Override
	public void a(com.android.volley.VolleyError error) {
		super.a(error);
		owner.activity.dismissProgress();
		if (NetworkDetectorReceiver.isNetworkAvailable()) {
			AppUtils.showToastSafe(ColorfulApplication.getAppContext(), "登录失败");
		}
	}
}
