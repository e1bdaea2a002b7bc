/*
 * Web callbacks for the activity detail page. They keep its progress bar, right navigation icon,
 * loaded URL and same-page flag in step with loading.
 */
package im.velnetro.colorful.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.webview.WebViewListener;

class TogetherWebViewClient implements WebViewListener {
	private final TogatherDetailActivity activity;

	TogetherWebViewClient(TogatherDetailActivity togatherDetailActivity) {
		this.activity = togatherDetailActivity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		this.activity.hideProgress();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url,
			boolean isRedirect) {
		return false;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		this.activity.loadedUrl = url;
		this.activity.progressBar.setVisibility(View.VISIBLE);
		// The query string is cut off before the compare, so the fixed index page with any
		// parameters, e.g. index.html?id=3, shows the right icon. A null URL shows it too.
		if (url == null
				|| "http://www.appsite.example/site/app/act/index.html"
						.equals(url.split("\\?")[0])) {
			this.activity.setNavigationRightIconVisible(true);
		} else {
			this.activity.setNavigationRightIconVisible(false);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		LogUtil.log("TogetherDetailActivity", url);
		this.activity.hideProgress();
		if (url != null) {
			// isFinishing follows isSamePage for each finished URL. currentUrl is set only on the
			// first finished load and kept afterwards.
			if (this.activity.isSamePage(url)) {
				this.activity.isFinishing = true;
			} else {
				this.activity.isFinishing = false;
			}
			if (this.activity.currentUrl == null) {
				this.activity.currentUrl = url;
			}
		}
	}
}
