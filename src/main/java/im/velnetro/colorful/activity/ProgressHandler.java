/*
 * Handler that raises the detail page's progress bar by 1 while it is at most 95, reposting
 * message 1 on the activity's handler field after 100 ms. Starting from 0, it stops at 96.
 */
package im.velnetro.colorful.activity;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
	private final TogatherDetailActivity activity;

	ProgressHandler(TogatherDetailActivity togatherDetailActivity) {
		this.activity = togatherDetailActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (this.activity.progressBar.getProgress() <= 95) {
			this.activity.progressBar
					.setProgress(this.activity.progressBar.getProgress() + 1);
			this.activity.handler.sendEmptyMessageDelayed(1, 100);
		}
	}
}
