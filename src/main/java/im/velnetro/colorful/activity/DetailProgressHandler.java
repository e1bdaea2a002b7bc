/*
 * Drives a simulated progress bar on ActivityDetailActivity: each message adds one to the bar and
 * reposts itself 100 ms later.
 */
package im.velnetro.colorful.activity;

import android.os.Handler;
import android.os.Message;

class DetailProgressHandler extends Handler {

	final ActivityDetailActivity activity;
	
	DetailProgressHandler(ActivityDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The loop stops just past 95. At 95 the bar becomes 96 and one more message is posted,
		// and at 96 this test fails.
		if (activity.progressBar.getProgress() <= 95) {
			activity.progressBar.setProgress(activity.progressBar.getProgress() + 1);
			activity.progressHandler.sendEmptyMessageDelayed(1, 100);
		}
	}
}
