/*
 * Pushes the current position and bearing to the map's location marker. On a first fix it also
 * centres the map on that point and, two seconds later, zooms in to level 19 through ZoomInTask.
 */
package im.velnetro.colorful.activity.runing;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

class LocationUpdateTask implements Runnable {
    LocationUpdateTask(MainRunActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // 构造定位数据
        activity.locationData = activity.locationBuilder.direction(activity.bearing)
                .latitude(activity.currentPoint.latitude).longitude(activity.currentPoint.longitude)
                .build();
        activity.baiduMap.setMyLocationData(activity.locationData);

        if (activity.firstFix) {
            // Cleared at once so later updates only move the marker.
            activity.firstFix = false;

            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(activity.currentPoint);
            activity.baiduMap.animateMapStatus(u);
            // 延迟放大
            activity.handler.postDelayed(new ZoomInTask(this), 2000L);
        }
    }

    final MainRunActivity activity;

}
