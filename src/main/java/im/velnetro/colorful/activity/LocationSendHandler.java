/*
 * Handler for LocationSendActivity that ignores message content. For every message it shows the
 * location tip when the activity's type is 1, then runs the default Handler processing.
 */
package im.velnetro.colorful.activity;

import android.os.Handler;
import android.os.Message;

class LocationSendHandler extends Handler {

	final LocationSendActivity activity;
	
	LocationSendHandler(LocationSendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (activity.type == 1) {
			activity.showLocationTip();
		}
		super.handleMessage(msg);
	}
}
