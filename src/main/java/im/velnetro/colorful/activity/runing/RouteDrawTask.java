/*
 * Runnable that hands a point list to the run screen's drawTrack. MapRefreshListener starts it on
 * its own thread.
 */
package im.velnetro.colorful.activity.runing;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

class RouteDrawTask implements Runnable {
    public RouteDrawTask(MainRunActivity activity, List points) {
        this.activity = activity;
        this.points = points;
    }

    public void run() {
        activity.drawTrack(points);
    }

    private List<LatLng> points;
    final MainRunActivity activity;

}
