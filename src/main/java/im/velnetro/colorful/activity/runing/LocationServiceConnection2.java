/*
 * Binds the riding-record screen to the location service and sends the user to the run screen when
 * a recording is already under way. On connection, it takes the service and its location task from
 * the binder and stores both on the activity.
 */
package im.velnetro.colorful.activity.runing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import im.velnetro.colorful.service.LocationBinder;

class LocationServiceConnection2 implements ServiceConnection {

	final CyclingRecordActivity activity;
	LocationServiceConnection2(CyclingRecordActivity activity){
		this.activity = activity;
	}
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The cast to LocationBinder means this connection works only with a service that returns
		// that binder.
		activity.locationService = ((LocationBinder) service).getService();
		activity.gpsState = activity.locationService.getLocationTask();
		// The run screen opens when the task is recording, or when it is not recording but still
		// has a record id above 0.
		if(activity.gpsState.isRecording()){
			activity.openRunActivity();
		}else{
			if(activity.gpsState.getRecordId() > 0){
				activity.openRunActivity();
			}
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Only the service reference is cleared. gpsState keeps the last task it was given.
		activity.locationService = null;
	}
	
	
	
	
}
