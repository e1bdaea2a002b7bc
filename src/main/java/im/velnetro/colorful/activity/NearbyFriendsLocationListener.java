/*
 * Takes one location fix for the nearby-friends screen, stores its longitude and latitude when
 * present, calls requestNearby(false) and then stops location updates.
 */
package im.velnetro.colorful.activity;

import com.baidu.location.BDLocation;

import im.velnetro.colorful.location.LocationHelper;
import im.velnetro.colorful.location.LocationReceiver;

class NearbyFriendsLocationListener extends LocationReceiver {

	NearbyFriendsLocationListener(NearbyFriendsActivity activity) {
		this.activity = activity;
	}

	final NearbyFriendsActivity activity;
	
	@Override
	public void onReceiveLocation(BDLocation location) {

		super.onReceiveLocation(location);
		if (location != null) {
			activity.longitude = location.getLongitude();
			activity.latitude = location.getLatitude();
		}
		
		// The request runs even for a null fix, using the activity's existing coordinates.
		activity.requestNearby(false);
		LocationHelper.stopLocation();
	}

}
