/*
 * Takes one location fix for the nearby-birds screen, copies its coordinates into the activity
 * when present, calls requestBirds(false) and then stops location updates.
 */
package im.velnetro.colorful.activity;

import com.baidu.location.BDLocation;

import im.velnetro.colorful.location.LocationHelper;
import im.velnetro.colorful.location.LocationReceiver;

class NearbyMsgbirdsLocationListener extends LocationReceiver {

	NearbyMsgbirdsLocationListener(NearbyMsgbirdsActivity activity) {
		this.activity = activity;
	}

	final NearbyMsgbirdsActivity activity;

	@Override
	public void onReceiveLocation(BDLocation location) {
		super.onReceiveLocation(location);

		if (location != null) {
			activity.longitude = location.getLatitude();
			activity.latitude = location.getLongitude();
		}
		// The request runs even for a null fix, using the coordinates the activity already holds.
		activity.requestBirds(false);
		LocationHelper.stopLocation();
	}
}
