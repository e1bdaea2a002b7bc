/*
 * Runnable that tears down the detail activity's web view: it clears the window's decor view, then
 * destroys the web view and drops the reference.
 */
package im.velnetro.colorful.activity;

import android.view.ViewGroup;

class DestroyWebViewRunnable implements Runnable {
	private final TogatherDetailActivity activity;

	DestroyWebViewRunnable(TogatherDetailActivity togatherDetailActivity) {
		this.activity = togatherDetailActivity;
	}

	@Override
	public void run() {
		ViewGroup decorView = (ViewGroup) this.activity.getWindow().getDecorView();
		if (decorView != null) {
			decorView.removeAllViews();
		}
		// The null check and the reset to null let a second run skip the destroy.
		if (activity.webView != null) {
			this.activity.webView.destroy();
			this.activity.webView = null;
		}
	}
}
