/*
 * Keeps the location tip of LocationSendActivity in step with the map. The tip is refreshed on
 * every status change and again when a change finishes, and the start of a change is ignored.
 */
package im.velnetro.colorful.activity;

import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.MapStatus;

/**
 * 地图状态监听
 */
class MapStatusListener implements OnMapStatusChangeListener {
	final LocationSendActivity activity;
	
	MapStatusListener(LocationSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMapStatusChangeStart(MapStatus mapStatus) {
	}

	@Override
	public void onMapStatusChange(MapStatus mapStatus) {
		activity.showLocationTip();
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus mapStatus) {
		activity.showLocationTip();
	}
}
