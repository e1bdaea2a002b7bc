/*
 * One-shot location callback for the send screen: it stores the coordinates, sends the request and
 * stops location updates.
 */
package im.velnetro.colorful.activity;

import com.baidu.location.BDLocation;

import im.velnetro.colorful.location.LocationHelper;

class LocationReceiver extends
		im.velnetro.colorful.location.LocationReceiver {

	private final SendBirdMsgActivity activity;

	LocationReceiver(SendBirdMsgActivity sendBirdMsgActivity) {
		super();
		this.activity = sendBirdMsgActivity;
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		// A null location leaves the previous latitude and longitude in place, yet the request is
		// still sent.
		if (bdLocation != null) {
			activity.latitude = bdLocation.getLatitude();
			activity.longitude = bdLocation.getLongitude();
		}
		activity.sendRequest();
		LocationHelper.stopLocation();
		super.onReceiveLocation(bdLocation);
	}
}
