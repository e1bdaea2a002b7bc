/*
 * Runnable that destroys LocationSendActivity's map view, so that teardown can be posted to a
 * handler rather than run inline.
 */
package im.velnetro.colorful.activity;

class MapDestroyRunnable implements Runnable {

	final LocationSendActivity activity;
	
	MapDestroyRunnable(LocationSendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.mapView.onDestroy();
	}
}
