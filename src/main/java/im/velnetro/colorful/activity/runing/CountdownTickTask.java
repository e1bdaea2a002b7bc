/*
 * Drives the countdown screen by flipping its views once per second and then handing over to
 * MainRunActivity. Each run either advances the flipper and posts itself again, or ends the
 * countdown, so it keeps going only while the activity's handler keeps running it.
 */
package im.velnetro.colorful.activity.runing;

import android.content.Intent;

class CountdownTickTask implements Runnable {

	final CountdownActivity activity;
	CountdownTickTask(CountdownActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		// Starting from flipIndex 0, the first two runs flip views and reach index 2, and the
		// third run launches the run screen, about two seconds after the first.
		if (activity.flipIndex < 2) {
			activity.flipper.showNext();
			activity.flipIndex++;
			activity.handler.postDelayed(this, 1000);
		}else{
			// The flipper is stopped before this activity is finished, so no flip animation keeps
			// running as the run screen opens.
			activity.flipper.clearAnimation();
			activity.flipper.stopFlipping();
			Intent intent = new Intent(activity, MainRunActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
	
	
	
	
}
