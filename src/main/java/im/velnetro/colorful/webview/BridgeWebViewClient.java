package im.velnetro.colorful.webview;

import android.graphics.Bitmap;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 把WebView的页面事件交给 {@link MyBridegeWebView#setListener} 设置的 {@link WebViewListener}.
 */
class BridgeWebViewClient extends WebViewClient {

	final MyBridegeWebView view;

	BridgeWebViewClient(MyBridegeWebView view) {
		this.view = view;
	}

	@Override
	public void onPageStarted(WebView webView, String url, Bitmap favicon) {
		super.onPageStarted(webView, url, favicon);
		if (view.listener != null) {
			view.listener.onPageStarted(webView, url, favicon);
		}
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);
		if (view.listener != null) {
			view.listener.onPageFinished(webView, url);
		}
	}

	@Override
	public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
		super.onReceivedError(webView, errorCode, description, failingUrl);
		if (view.listener != null) {
			view.listener.onReceivedError(webView, errorCode, description, failingUrl);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		if (view.listener != null) {
			return view.listener.shouldOverrideUrlLoading(webView, url, URLUtil.isNetworkUrl(url));
		}
		return super.shouldOverrideUrlLoading(webView, url);
	}
}
