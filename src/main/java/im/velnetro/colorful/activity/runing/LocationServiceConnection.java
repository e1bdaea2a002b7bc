/*
 * Wires the run screen to the bound location service. It stores the service, hands it the
 * activity's handler, takes the service's tracker and registers the activity as the tracker's
 * listener.
 */
package im.velnetro.colorful.activity.runing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import im.velnetro.colorful.service.LocationBinder;

class LocationServiceConnection implements android.content.ServiceConnection {
    LocationServiceConnection(MainRunActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // 获取Service对象
        activity.locationService = ((LocationBinder) service).getService();
        activity.locationService.setHandler(activity.handler);
        activity.runTracker = activity.locationService.getLocationTask();
        activity.runTracker.setListener(activity);
        // The tracker must be assigned before this message is sent, because the handler ignores
        // GPS status messages while runTracker is null.
        activity.handler.sendEmptyMessage(4353);
        activity.onTriggered();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the service reference is cleared; runTracker keeps pointing at the old tracker.
        activity.locationService = null;
    }

    final MainRunActivity activity;

}
