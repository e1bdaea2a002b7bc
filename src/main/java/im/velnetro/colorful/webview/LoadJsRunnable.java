package im.velnetro.colorful.webview;

/**
 * 在主线程里执行一段页面脚本.
 */
class LoadJsRunnable implements Runnable {

	final MyBridegeWebView view;

	final String script;

	LoadJsRunnable(MyBridegeWebView view, String script) {
		this.view = view;
		this.script = script;
	}

	@Override
	public void run() {
		view.loadUrl("javascript:" + script);
	}
}
