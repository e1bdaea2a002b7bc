/*
 * Error handler for the role-switch request. After the base handling it dismisses the login
 * progress, and it shows the failure toast only when NetworkDetectorReceiver reports a network.
 */
package im.velnetro.colorful.share;

import android.content.Context;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.receiver.NetworkDetectorReceiver;
import im.velnetro.colorful.util.AppUtils;

final class UseRoleErrorCallback extends ErrorCallback {

	final QqLoginHelper helper;
	
	UseRoleErrorCallback(QqLoginHelper helper, Context context) {
	    super(context);
	    this.helper = helper;
    }
	
	@Override
	public void onError(com.android.volley.VolleyError requestError) {
		super.onError(requestError);
		helper.activity.dismissProgress();
		if (NetworkDetectorReceiver.isNetworkAvailable()) {
			AppUtils.showToastSafe(ColorfulApplication.getAppContext(), "登录失败");
		}
	}
	
}
