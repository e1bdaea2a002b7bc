/*
 * Starts the location service, binds to it, and builds the record pager, in that order, for the
 * riding-record activity. When the bind connects, LocationServiceConnection2 may move straight to
 * the run screen.
 */
package im.velnetro.colorful.activity.runing;

import im.velnetro.colorful.service.LocationService;

class StartRecordingTask implements Runnable {

	final CyclingRecordActivity activity;
	StartRecordingTask(CyclingRecordActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		LocationService.start(activity);
		activity.bindLocationService();
		activity.setupPager();
	}
	
	
}
