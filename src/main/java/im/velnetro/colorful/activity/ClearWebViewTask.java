package im.velnetro.colorful.activity;

import android.view.ViewGroup;

class ClearWebViewTask implements Runnable {
    
    ClearWebViewTask(WebActivity host) {
		super();
		activity = host;
	}

    @Override
    public void run() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor != null) {
            decor.removeAllViews();
        }
        if (activity.webView != null) {
            activity.webView.destroy();
            activity.webView = null;
        }
    }

	final WebActivity activity;
}
