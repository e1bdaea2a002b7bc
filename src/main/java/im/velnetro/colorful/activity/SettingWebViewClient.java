/*
 * Web callbacks for the settings web page; together with firstLoad they drive the error view and
 * the progress dialog.
 */
package im.velnetro.colorful.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import im.velnetro.colorful.webview.WebViewListener;

class SettingWebViewClient implements WebViewListener {
	final SettingWebActivity activity;

	SettingWebViewClient(SettingWebActivity settingWebActivity) {
		activity = settingWebActivity;
	}

	@Override
	public void onReceivedError(WebView webView, int i, String s, String s2) {
		activity.dismissProgress();
		activity.errorPage.setVisibility(View.VISIBLE);
		activity.firstLoad = false;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String s,
			boolean b) {
		return true;
	}

	@Override
	public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
	}

	@Override
	public void onPageFinished(WebView webView, String s) {
		activity.dismissProgress();
		// Only a load started with firstLoad true, such as a retry, hides the error view one
		// second later.
		if (activity.firstLoad) {
			this.activity.handler.postDelayed(new HideErrorViewRunnable(this),
					1000);
		}
	}
}
