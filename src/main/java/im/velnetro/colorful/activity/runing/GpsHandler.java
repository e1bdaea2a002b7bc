/*
 * Turns numbered messages posted to the run screen's handler into UI updates. Code 4354 refreshes
 * the elapsed-time text, and code 4353 refreshes the GPS status text from the tracker's state.
 */
package im.velnetro.colorful.activity.runing;

import android.os.Handler;
import android.os.Message;

import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.track.TrackState;

/**
 * Gps Sign Handler.
 */
class GpsHandler extends Handler {
    GpsHandler(MainRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 4354:
            // Messages that arrive before the location service has connected and set runTracker
            // are dropped.
            if (activity.runTracker != null) {
                activity.runTimeView.setText(AppUtils.formatDuration(activity.runTracker.getTotalTime()));
            }
            break;
        case 4353:
            if (activity.runTracker != null) {
                // VALID shows a strong signal, RUNING shows no signal, and INVALID shows a weak
                // signal. Any other state leaves the status text unchanged.
                if (activity.runTracker.state == TrackState.VALID) {
                    activity.gpsStatusView.setText("GPS信号强");
                } else if (activity.runTracker.state == TrackState.RUNING) {
                    activity.gpsStatusView.setText("无法获取GPS信号");
                } else if (activity.runTracker.state == TrackState.INVALID) {
                    activity.gpsStatusView.setText("GPS信号弱");
                }
            }
            break;
        default:
            break;
        }
    }

    final MainRunActivity activity;

}
