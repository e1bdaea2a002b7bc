/*
 * When run, makes CircleDetailActivity's emojicons view visible; as a Runnable it can be posted to
 * run later.
 */
package im.velnetro.colorful.activity;

import android.view.View;

class ShowLoadingViewTask implements Runnable {
	ShowLoadingViewTask(final CircleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.emojiconsView.setVisibility(View.VISIBLE);
	}

	final CircleDetailActivity activity;
}
