/*
 * Listener for Weibo API requests made for WeiboLoginManager. Errors are ignored. A non-empty
 * reply is parsed as JSON and its "result" string is read; a stack trace is printed only when the
 * text is not JSON or has no "result" key.
 */
package im.velnetro.colorful.share;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

class WeiboRequestListener implements com.sina.weibo.sdk.net.h {
	final WeiboLoginManager owner;

	WeiboRequestListener(WeiboLoginManager owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void a(com.sina.weibo.sdk.b.c_2 e) {
	}

	@Override
	public void a(String response) {
		if (!TextUtils.isEmpty(response)) {
			try {
				new JSONObject(response).getString("result");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
