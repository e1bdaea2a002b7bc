/*
 * Runnable that animates the record-detail map to zoom level 15. It reaches the map through the
 * MapLoadedCallback that scheduled it.
 */
package im.velnetro.colorful.activity.runing;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

class MapZoomTask implements Runnable {
    MapZoomTask(MapLoadedCallback task) {
        this.task = task;
    }

    public void run() {
        MapStatusUpdate zoomIn = MapStatusUpdateFactory.zoomTo(15.0f);
        task.activity.baiduMap.animateMapStatus(zoomIn);
    }

    final MapLoadedCallback task;
}
