/*
 * Reacts to index changes reported for CircleDetailActivity. Every state is logged, but only state
 * -2 is acted on.
 */
package im.velnetro.colorful.activity;

import android.os.Handler;

import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.widget.IndexListener;

class KeyboardStateListener implements IndexListener {
	KeyboardStateListener(final CircleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndexChanged(int state) {
		LogUtil.log("CircleDetailActivity",
				"onKeyBoardStateChange->state=" + state);
		switch (state) {
			case -2:
				activity.commentInput.setFocusable(true);
				// When isKeyboardToggled is false, restoring the bottom action bar is posted for a
				// later pass of the message loop. In both cases the flag is cleared and the reply
				// state reset.
				if (!activity.isKeyboardToggled) {
					new Handler().post(new RestoreInputViewTask(this));
				}
				activity.isKeyboardToggled = false;
				activity.resetReplyState();
				break;
			default:
				break;
		}
	}

	final CircleDetailActivity activity;
}
