/*
 * Takes one location fix for the nearby-clubs screen, stores its coordinates when present, starts
 * the club search and then stops location updates.
 */
package im.velnetro.colorful.activity;

import com.baidu.location.BDLocation;

import im.velnetro.colorful.location.LocationHelper;
import im.velnetro.colorful.location.LocationReceiver;

class NearbyClubsLocationListener extends LocationReceiver {

	NearbyClubsLocationListener(NearbyClubsActivity activity) {
		this.activity = activity;
	}

	final NearbyClubsActivity activity;

	@Override
	public void onReceiveLocation(BDLocation location) {
		super.onReceiveLocation(location);

		if (location != null) {
			activity.latitude = location.getLatitude();
			activity.longitude = location.getLongitude();
		}
		// The search runs even for a null fix, using the coordinates the activity already holds.
		activity.loadNearbyClubs();
		LocationHelper.stopLocation();
	}

}
