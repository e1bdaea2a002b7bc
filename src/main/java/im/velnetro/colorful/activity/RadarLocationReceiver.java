/*
 * One-shot location receiver for LeidaActivity. A non-null fix stores longitude and latitude on
 * the activity, which LocationPollTask waits for. Location updates are stopped after the first
 * callback, even when the fix is null.
 */
package im.velnetro.colorful.activity;

import com.baidu.location.BDLocation;

import im.velnetro.colorful.location.LocationHelper;
import im.velnetro.colorful.location.LocationReceiver;

class RadarLocationReceiver extends LocationReceiver {

	final LeidaActivity activity;
	
	RadarLocationReceiver(LeidaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		super.onReceiveLocation(location);
		if (location != null) {
			activity.longitude = location.getLongitude();
			activity.latitude = location.getLatitude();
		}
		LocationHelper.stopLocation();
	}
}
