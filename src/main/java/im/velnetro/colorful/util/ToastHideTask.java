/*
 * Background task that waits the given number of milliseconds and then calls ToastHelper.cancel to
 * end the repeated showing.
 */
package im.velnetro.colorful.util;

import android.os.AsyncTask;

class ToastHideTask extends AsyncTask<Object, Object, Object> {
	
	ToastHelper toastHelper;
	final long durationMs;
	
	ToastHideTask(ToastHelper toastHelper, long durationInMills) {
		this.toastHelper = toastHelper;
		durationMs = durationInMills;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		try {
			// If the sleep is interrupted, cancel still runs, just earlier.
			Thread.sleep(durationMs);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		toastHelper.cancel();
		return null;
	}
}
