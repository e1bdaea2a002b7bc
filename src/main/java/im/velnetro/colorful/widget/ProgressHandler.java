/*
 * Handler that applies ProgressThread's updates on the looper it was created on. Message 1 uses
 * the current progress as the sweep angle, and message 2 calls the finish listener if one is set.
 */
package im.velnetro.colorful.widget;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {

	final ProgressDrawable owner;

	ProgressHandler(ProgressDrawable owner) {
		this.owner = owner;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			owner.setSweepAngle(owner.progress);
			break;
		case 2:
			if (owner.listener != null)
				owner.listener.onFinished();
			break;
		}
	}
}
