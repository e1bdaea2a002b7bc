package im.velnetro.colorful.webview;

/**
 * 把页面的调用从JS桥线程交到主线程.
 */
class JsCallRunnable implements Runnable {

	final MyBridegeWebView view;

	final String handlerName;

	final String data;

	final String callbackId;

	JsCallRunnable(MyBridegeWebView view, String handlerName, String data, String callbackId) {
		this.view = view;
		this.handlerName = handlerName;
		this.data = data;
		this.callbackId = callbackId;
	}

	@Override
	public void run() {
		view.onJsCall(handlerName, data, callbackId);
	}
}
