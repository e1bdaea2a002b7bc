/*
 * Hides the comment input bar and shows the bottom action bar of the activity held by its
 * KeyboardStateListener, which posts it for state -2.
 */
package im.velnetro.colorful.activity;

import android.view.View;

class RestoreInputViewTask implements Runnable {
	RestoreInputViewTask(final KeyboardStateListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.commentInputBar.setVisibility(View.GONE);
		listener.activity.bottomActionBar.setVisibility(View.VISIBLE);
	}

	final KeyboardStateListener listener;
}
