/*
 * Page listener for the web screen that updates the title bar after each page load. With back
 * history it indents the title by web_titile_margin and shows the close button; without it, the
 * indent is removed and the button hidden. Errors and page starts are ignored.
 */
package im.velnetro.colorful.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.webview.WebViewListener;

class WebViewClientListener implements WebViewListener {

	WebViewClientListener(WebActivity host) {
		super();
		activity=host;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
	        String description, String failingUrl) {
		
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (activity.mWebView.canGoBack()) {
			activity.setNavigationTitlePadding(activity.getResources()
			        .getDimensionPixelOffset(R.dimen.web_titile_margin));
			activity.setWebViewCloseBtnVisible(true);
		}
		else {
			activity.setNavigationTitlePadding(0);
			activity.setWebViewCloseBtnVisible(false);
		}
	}

	@Override
	public boolean shouldOverrideUrl(WebView view,final String url,final boolean isLoading) {
		// Returns false for every URL and loading state.
		return false;
	}

	final WebActivity activity;
}
