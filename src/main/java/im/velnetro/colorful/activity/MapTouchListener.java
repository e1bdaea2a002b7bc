/*
 * Touch listener on the map of LocationSendActivity that reverse-geocodes the map center on every
 * touch event unless type is 1.
 */
package im.velnetro.colorful.activity;

import android.view.MotionEvent;
import android.view.View;

class MapTouchListener implements View.OnTouchListener {

	final LocationSendActivity activity;
	
	MapTouchListener(LocationSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.type != 1) {
			activity.reverseGeocodeCenter();
		}
		// Returning false leaves the event unconsumed, so the map still receives it and can pan or
		// zoom.
		return false;
	}

}
