package im.velnetro.colorful.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * 页面事件, 由 {@link MyBridegeWebView#setListener} 设置.
 * shouldOverrideUrlLoading 的第三个参数: 该地址是否是网络地址(http/https).
 */
public interface WebViewListener {

	void onPageStarted(WebView view, String url, Bitmap favicon);

	void onPageFinished(WebView view, String url);

	void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

	/** 返回true表示已自行处理该地址, WebView不再加载 */
	default boolean shouldOverrideUrlLoading(WebView view, String url, boolean isWebUrl) {
		return shouldOverrideUrl(view, url, isWebUrl);
	}

	/** 同一个判断的另一个名字 */
	default boolean shouldOverrideUrl(WebView view, String url, boolean isWebUrl) {
		return false;
	}
}
