/*
 * Maps GPS engine events onto LocationTracker.state. Start sets RUNING and stop sets END, and each
 * satellite status update classifies the fix by how many satellites were used in it. Only the
 * satellite branch sends message 4353 to the tracker's handler, and only when the state changes,
 * so repeated updates with the same outcome post nothing.
 */
package im.velnetro.colorful.util.track;

import android.location.GpsSatellite;
import android.location.GpsStatus;

import java.util.Iterator;

class GpsStatusListener implements GpsStatus.Listener {

    final LocationTracker tracker;

    GpsStatusListener(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onGpsStatusChanged(int event) {
        switch (event) {
            //定位启动
            case GpsStatus.GPS_EVENT_STARTED:
                tracker.state = TrackState.RUNING;
                break;
            //卫星状态改变
            case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                //获取当前状态
                GpsStatus gpsStatus = tracker.locationManager.getGpsStatus(null);
                //获取卫星颗数的默认最大值
                int maxSatellites = gpsStatus.getMaxSatellites();
                //创建一个迭代器保存所有卫星
                Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
                // count holds satellites used in the fix and total holds every listed satellite;
                // the loop also stops once count passes the reported maximum.
                int count = 0;
                int total = 0;
                while (iters.hasNext() && count <= maxSatellites) {
                    GpsSatellite s = iters.next();
                    total++;
                    if (s.usedInFix()) {
                        //SNR是Signal/Noise-ratio的简称，它的值越大，说明信号质量越好
                        float snr = s.getSnr();
                        count++;
                    }
                }
                // 至少4颗卫星参与定位时视为有效
                if (count >= 4) {
                    if (tracker.state != TrackState.VALID) {
                        tracker.state = TrackState.VALID;
                        if (tracker.handler != null) {
                            tracker.handler.sendEmptyMessage(4353);
                        }
                    }
                } else {
                    // With no satellites listed the state returns to RUNING; with satellites
                    // listed but fewer than four used it becomes INVALID. Example: 7 listed with 3
                    // used gives INVALID, and 5 used gives VALID.
                    if (total == 0) {
                        if (tracker.state != TrackState.RUNING) {
                            tracker.state = TrackState.RUNING;
                            if (tracker.handler != null) {
                                tracker.handler.sendEmptyMessage(4353);
                            }
                        }
                    } else {
                        if (tracker.state != TrackState.INVALID) {
                            tracker.state = TrackState.INVALID;
                            if (tracker.handler != null) {
                                tracker.handler.sendEmptyMessage(4353);
                            }
                        }
                    }
                }
                break;
            //定位结束
            case GpsStatus.GPS_EVENT_STOPPED:
                tracker.state = TrackState.END;
                break;
        }
    }
}
