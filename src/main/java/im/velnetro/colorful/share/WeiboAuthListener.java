/*
 * Receives the Weibo SDK's authorisation outcome for WeiboLoginManager. A result bundle is turned
 * into a token; if the token exists and its a() check passes, it is saved with WeiboTokenStore and
 * passed to registerWeiboUser. The cancel callback shows the auth-cancelled string, and the error
 * callback shows the exception message, each as a short toast.
 */
package im.velnetro.colorful.share;

import android.os.Bundle;
import android.widget.Toast;

import im.velnetro.colorful.company.R;

class WeiboAuthListener implements com.sina.weibo.sdk.a.c_2 {
	final WeiboLoginManager owner;

	WeiboAuthListener(WeiboLoginManager owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void a(Bundle bundle) {
		com.sina.weibo.sdk.a.b_2 token = com.sina.weibo.sdk.a.b_2.a(bundle);
		// A null token, or one that fails the check, ends the flow with no toast.
		if (token != null && token.a()) {
			WeiboTokenStore.saveToken(owner.activity.getApplicationContext(), token);
			owner.registerWeiboUser(token);
		}
	}

	@Override
	public void a() {
		Toast.makeText(owner.activity, R.string.weibosdk_demo_toast_auth_canceled, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void a(com.sina.weibo.sdk.b.c_2 e) {
		Toast.makeText(owner.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
