/*
 * Receives Baidu location fixes for LocationSendActivity. Each fix is stored as lastLocation,
 * converted into Baidu map coordinates as myLocation, and drawn as the my-location marker with the
 * fix's accuracy radius. Only the first fix while initialized is set centers the map there, fills
 * the address field when the fix has an address, and schedules a LoginRetryTask one second later
 * on the activity's handler. onReceivePoi ignores POI callbacks.
 */
package im.velnetro.colorful.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.CoordinateConverter.CoordType;

import im.velnetro.colorful.util.LogUtil;

public class LocationListener implements BDLocationListener {

	final LocationSendActivity activity;
	
	public LocationListener(LocationSendActivity parent) {
		activity = parent;
	}
	
	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		if (bdLocation != null) {
			// With no map view the fix is dropped before lastLocation is touched.
			if (activity.mapView == null) {
				return;
			}
			activity.lastLocation = new LatLng(bdLocation.getLatitude(),
					bdLocation.getLongitude());
			LogUtil.d("mm", "latLng = " + activity.lastLocation.latitude
					+ " lng = " + activity.lastLocation.longitude);
			CoordinateConverter converter = new CoordinateConverter();
			// The raw fix is treated as COMMON coordinates. The converted myLocation, not
			// lastLocation, is what the marker and camera use.
			converter.from(CoordType.COMMON);
			CoordinateConverter coordConverter = converter.coord(activity.lastLocation);
			activity.myLocation = coordConverter.convert();
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(bdLocation.getRadius()).direction(100)
					.latitude(activity.myLocation.latitude)
					.longitude(activity.myLocation.longitude).build();
			activity.baiduMap.setMyLocationData(locData);
			if (activity.initialized) {
				// initialized works as a one-shot flag. Clearing it first means later fixes only
				// move the marker, not the camera or address.
				activity.initialized = false;
				LatLng ll = activity.myLocation;
				MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
				activity.baiduMap.animateMapStatus(update);
				if (bdLocation.hasAddr()) {
					activity.addressText.setText(bdLocation.getAddrStr());
				}
				activity.handler.postDelayed(new LoginRetryTask(this), 1000);
			}
		}
	}

	@Override
	public void onReceivePoi(BDLocation bdLocation) {
	}

}
