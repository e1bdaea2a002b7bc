/*
 * Timer task that asks LeidaActivity for nearby users on each tick. It runs on the Timer thread,
 * and it skips ticks until RadarLocationReceiver has set both coordinates to non-zero values.
 */
package im.velnetro.colorful.activity;

import java.util.TimerTask;

class LocationPollTask extends TimerTask {

	final LeidaActivity activity;
	
	LocationPollTask(LeidaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (activity.latitude != 0 && activity.longitude != 0) {
			activity.fetchNearbyUsers();
		}
	}
}
