/*
 * Deferred task that reverse-geocodes the map center of LocationSendActivity, but only if the
 * activity is still marked active when it runs.
 */
package im.velnetro.colorful.activity;

class LocationRetryRunnable implements Runnable {

	final LocationSendActivity activity;
	
	LocationRetryRunnable(LocationSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.active) {
			activity.reverseGeocodeCenter();
		}
	}
}
