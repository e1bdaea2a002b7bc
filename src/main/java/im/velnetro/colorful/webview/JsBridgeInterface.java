package im.velnetro.colorful.webview;

import android.webkit.JavascriptInterface;

/**
 * 注入页面的 JsBridge 对象. 页面的调用在JS桥线程到来, 交到主线程处理.
 */
class JsBridgeInterface {

	final MyBridegeWebView view;

	JsBridgeInterface(MyBridegeWebView view) {
		this.view = view;
	}

	/** 页面调用原生: JsBridge.send(handlerName, data, callbackId) */
	@JavascriptInterface
	public void send(String handlerName, String data, String callbackId) {
		view.mainHandler.post(new JsCallRunnable(view, handlerName, data, callbackId));
	}

	/** 页面回答原生的调用: JsBridge.response(callbackId, data) */
	@JavascriptInterface
	public void response(String callbackId, String data) {
		view.mainHandler.post(new JsResponseRunnable(view, callbackId, data));
	}
}
