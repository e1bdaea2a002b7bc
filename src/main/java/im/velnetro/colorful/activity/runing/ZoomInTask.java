/*
 * Runnable that animates the run screen's map to zoom level 19. It reaches the activity through
 * the LocationUpdateTask that schedules it two seconds after the first fix.
 */
package im.velnetro.colorful.activity.runing;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

class ZoomInTask implements Runnable {
    ZoomInTask(LocationUpdateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        MapStatusUpdate zoomIn = MapStatusUpdateFactory.zoomTo(19.0f);
        task.activity.baiduMap.animateMapStatus(zoomIn);
    }

    final LocationUpdateTask task;
}
