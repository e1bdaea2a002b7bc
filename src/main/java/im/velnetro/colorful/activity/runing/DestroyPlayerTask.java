/*
 * Passes the destroy call to the map view of MainRunActivity whenever this task is run.
 */
package im.velnetro.colorful.activity.runing;

class DestroyPlayerTask implements Runnable {

	final MainRunActivity activity;
	DestroyPlayerTask(MainRunActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.mapView.onDestroy();
	}
	
	
}
