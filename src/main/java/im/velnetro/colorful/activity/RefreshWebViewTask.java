/*
 * Runnable that makes the web screen's WebView lay out again and redraw; mWebView must not be null
 * when it runs.
 */
package im.velnetro.colorful.activity;

class RefreshWebViewTask implements Runnable {

    RefreshWebViewTask(WebActivity host) {
		super();
		activity = host;
	}

    @Override
    public void run() {
		activity.mWebView.requestLayout();
		activity.mWebView.invalidate();
	}

	final WebActivity activity;
}
