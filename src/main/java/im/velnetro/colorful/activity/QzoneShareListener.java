/*
 * Tencent UI listener for Qzone shares; only a completed share answers the page's callback with
 * success, while an error or cancel sends no reply.
 */
package im.velnetro.colorful.activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import im.velnetro.colorful.webview.JsCallback;

class QzoneShareListener implements IUiListener {
	QzoneShareListener(ShareBridgeHandler parent,JsCallback callback) {
		super();
		owner=parent;
		this.callback=callback;
	}
	@Override
	public void onComplete(Object result) {
		owner.activity.respondSuccess(callback);
	}
	@Override
	public void onError(UiError error) {

	}
	@Override
	public void onCancel() {
		
	}

	final ShareBridgeHandler owner;
	final JsCallback callback;
}
