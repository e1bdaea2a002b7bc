package im.velnetro.colorful.webview;

import android.text.TextUtils;

/**
 * 回答页面的一次调用: 页面给了 callbackId 时, 把数据送回页面.
 */
class BridgeJsCallback implements JsCallback {

	final MyBridegeWebView view;

	final String callbackId;

	BridgeJsCallback(MyBridegeWebView view, String callbackId) {
		this.view = view;
		this.callbackId = callbackId;
	}

	@Override
	public void respond(String data) {
		if (!TextUtils.isEmpty(callbackId)) {
			view.sendResponse(callbackId, data);
		}
	}
}
