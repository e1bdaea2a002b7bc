/*
 * Finishes the map-opening animation on the run screen. It reloads the route points from the
 * record manager, moves the marker and map centre to the current point, and redraws the track on a
 * worker thread.
 */
package im.velnetro.colorful.activity.runing;

import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

import im.velnetro.colorful.db.manager.CycRecordManager;

class MapRefreshListener implements io.codetail.animation.SupportAnimator.AnimatorListener {
    MapRefreshListener(MainRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationEnd() {
        // pendingPoints is refilled in place rather than replaced, so RouteDrawTask receives the
        // activity's own list instance.
        activity.pendingPoints.clear();
        activity.pendingPoints.addAll(CycRecordManager.getInstance().getPoints());
        // 刷新地图
        if (activity.mapLayout.getVisibility() == View.VISIBLE && activity.currentPoint != null) {
            // 位置刷新
            activity.locationData = activity.locationBuilder.latitude(activity.currentPoint.latitude)
                    .longitude(activity.currentPoint.longitude).build();
            // Reached only when the map layout is visible and currentPoint has been set by an
            // earlier fix.
            activity.baiduMap.setMyLocationData(activity.locationData);

            // 位置移动到地图中心
            MapStatusUpdate mapUpdate = MapStatusUpdateFactory.newLatLng(activity.currentPoint);
            activity.baiduMap.animateMapStatus(mapUpdate);
        }
        Thread routeThread = new Thread(new RouteDrawTask(activity, activity.pendingPoints));
        routeThread.start();
        activity.mapOpening = false;
    }

    @Override
    public void onAnimationCancel() {
        // A cancelled open only clears the flag, and no route is drawn.
        activity.mapOpening = false;
    }

    @Override
    public void onAnimationRepeat() {

    }

    final MainRunActivity activity;

}
