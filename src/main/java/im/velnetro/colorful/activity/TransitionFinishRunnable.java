/*
 * Runnable that ends the transition image screen: it sets RESULT_OK, starts MainActivity and
 * finishes the current activity.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Intent;

class TransitionFinishRunnable implements Runnable {
	private final TransitionImageActivity activity;

	TransitionFinishRunnable(TransitionImageActivity transitionImageActivity) {
		activity = transitionImageActivity;
	}

	@Override
	public void run() {
		activity.setResult(Activity.RESULT_OK);
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
