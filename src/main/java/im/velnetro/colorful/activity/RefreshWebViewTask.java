package im.velnetro.colorful.activity;

class RefreshWebViewTask implements Runnable {

    RefreshWebViewTask(WebActivity host) {
		super();
		activity = host;
	}

    @Override
    public void run() {
		activity.webView.requestLayout();
		activity.webView.invalidate();
	}

	final WebActivity activity;
}
