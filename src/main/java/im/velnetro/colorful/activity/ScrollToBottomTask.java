/*
 * Shows the keyboard for CircleDetailActivity, then 300 ms later runs RefreshDelayTask to bind the
 * activity's listeners. Binding therefore always comes after the keyboard request.
 */
package im.velnetro.colorful.activity;

import android.os.Handler;

import im.velnetro.colorful.util.AppUtils;

class ScrollToBottomTask implements Runnable {
	ScrollToBottomTask(final CircleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AppUtils.showKeyboard(activity);
		new Handler().postDelayed(new RefreshDelayTask(this), 300);
	}

	final CircleDetailActivity activity;
}
