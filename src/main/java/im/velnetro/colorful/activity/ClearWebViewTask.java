/*
 * Tears down the web screen's content by detaching every child of the window's decor view and then
 * destroying the WebView.
 */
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
            // This detaches the WebView from the view hierarchy before destroy() is called on it.
            decor.removeAllViews();
        }
        if (activity.mWebView != null) {
            activity.mWebView.destroy();
            // Clearing the field lets later null checks on mWebView see that it is gone, so it is
            // not destroyed twice.
            activity.mWebView = null;
        }
    }

	final WebActivity activity;
}
