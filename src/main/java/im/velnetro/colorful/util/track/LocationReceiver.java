/*
 * Filters Baidu location fixes and hands accepted points to LocationTracker. While recording, it
 * only stores the point and wakes the tracker's run loop, which does the distance work. While
 * auto-paused, it sums the distance itself into pendingDistance and reports it through
 * TrackListener.
 */
package im.velnetro.colorful.util.track;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * 通过百度地图接口获取到当前骑行用户的位置坐标，并计算出骑行距离供调用处使用
 */
public class LocationReceiver implements BDLocationListener {

    final LocationTracker tracker;

    public LocationReceiver(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null || !tracker.isValidLocation(location)) {
            return;
        }
        int locType = location.getLocType();
        //61-GPS定位结果，161-网络定位结果
        if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation) {
            tracker.lastLocType = tracker.locType;
            tracker.locType = locType;
            LatLng location1 = new LatLng(location.getLatitude(), location.getLongitude());
            if (tracker.currentPoint != null) {
                double distance = DistanceUtil.getDistance(tracker.currentPoint, location1);
                // currentTime still belongs to the previous accepted fix, since updateLocation
                // runs afterwards. A jump of over 200 m in under 5 s is dropped: 250 m after 3 s
                // is ignored, while 250 m after 6 s is kept.
                long dTime = System.currentTimeMillis() - tracker.currentTime;
                if (distance > 200 && dTime < 5 * 1000) {
                    return;
                }
            }
            tracker.updateLocation(location1);
            if (tracker.recording) {
                synchronized (tracker.lock) {
                    //唤醒正在等待的线程
                    tracker.lock.notifyAll();
                }
            } else {
                if (tracker.autoPaused) {
                    // Movement is summed here only while auto-paused. The total is reported on
                    // every fix, and once it exceeds 10 the threshold callback fires on each
                    // further fix.
                    double d = DistanceUtil.getDistance(tracker.currentPoint, tracker.lastPoint);
                    tracker.pendingDistance += d;
                    if (tracker.listener != null) {
                        tracker.listener.onDistanceUpdated(tracker.pendingDistance);
                    }
                    if (tracker.pendingDistance > 10) {
                        if (tracker.listener != null) {
                            tracker.listener.onDistanceThreshold();
                        }
                    }
                }
                // Moving lastPoint forward measures each paused increment from the previous fix.
                tracker.lastPoint = tracker.currentPoint;
            }
        }
    }

    @Override
    public void onReceivePoi(BDLocation bdLocation) {
    }
}
