/*
 * Runs once the archived-route map has loaded. It unlocks touch input, centres the map on the
 * first route point when there is one, and schedules a zoom to level 15 one second later through
 * MapZoomTask.
 */
package im.velnetro.colorful.activity.runing;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

class MapLoadedCallback implements BaiduMap.OnMapLoadedCallback {
    MapLoadedCallback(RunMapActivity activity, List points) {
        this.activity = activity;
        this.points = points;
    }

    @Override
    public void onMapLoaded() {
        // 设置允许用户操作地图
        activity.setClickable(true);
        // 定位到起点
        if(points != null && points.size() > 0){
            // The raw list is cast element by element, so it must hold LatLng values.
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng((LatLng)points.get(0));
            activity.baiduMap.animateMapStatus(u);
        }

        // 延迟放大
        activity.handler.postDelayed(new MapZoomTask(this), 1000L);
    }

    final RunMapActivity activity;
    final List points;
}
