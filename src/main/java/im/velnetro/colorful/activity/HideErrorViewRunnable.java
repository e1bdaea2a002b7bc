/*
 * Runnable that hides the settings web page's error view; the web client posts it one second after
 * a page finishes loading.
 */
package im.velnetro.colorful.activity;

import android.view.View;

class HideErrorViewRunnable implements Runnable {
	private final SettingWebViewClient webClient;

	HideErrorViewRunnable(SettingWebViewClient settingWebViewClient) {
		webClient = settingWebViewClient;
	}

	@Override
	public void run() {
		webClient.activity.errorPage.setVisibility(View.GONE);
	}
}
