/*
 * Retry button handler for the settings web page: with no network it shows a toast, otherwise it
 * shows progress and reloads the page URL.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.util.AppUtils;

class WebRetryClickListener implements View.OnClickListener {
	private final SettingWebActivity activity;

	WebRetryClickListener(SettingWebActivity settingWebActivity) {
		activity = settingWebActivity;
	}

	@Override
	public void onClick(View view) {
		if (!activity.isNetworkAvailable()) {
			AppUtils.showToastSafe(activity.getApplicationContext(), "请检查网络连接");
		} else {
			// Setting firstLoad makes the next finished load hide the error page.
			activity.firstLoad = true;
			activity.showProgress();
			activity.webView.loadUrl(activity.url);
		}
	}
}
