/*
 * Runnable that draws the given points onto the record-detail map. Passing isRun as true selects
 * the run colour for normal segments.
 */
package im.velnetro.colorful.activity.runing;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

class MapRouteTask implements Runnable {
    public MapRouteTask(RunMapActivity activity, List points) {
        this.activity = activity;
        this.points = points;
    }

    public void run() {
        activity.drawRoute(points,true);
    }

    private List<LatLng> points;
    final RunMapActivity activity;
}
