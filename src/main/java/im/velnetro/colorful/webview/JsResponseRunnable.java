package im.velnetro.colorful.webview;

/**
 * 把页面对原生调用的回答从JS桥线程交到主线程.
 */
class JsResponseRunnable implements Runnable {

	final MyBridegeWebView view;

	final String callbackId;

	final String data;

	JsResponseRunnable(MyBridegeWebView view, String callbackId, String data) {
		this.view = view;
		this.callbackId = callbackId;
		this.data = data;
	}

	@Override
	public void run() {
		view.onJsResponse(callbackId, data);
	}
}
