/*
 * Keeps one toast on screen for a chosen time. show posts ToastRepeater on the main looper, which
 * shows the toast again every 3.3 seconds, and starts ToastHideTask, which calls cancel after the
 * duration to stop the reposts and hide the toast.
 */
package im.velnetro.colorful.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastHelper {
	
	private Context context;
	Toast toast = null;
	Handler handler = null;
	
	public ToastHelper(Context context) {
		this.context = context;
		// The handler is bound to the context's main looper, so the repeater runs on the UI thread
		// even when show is called from another thread.
		handler = new Handler(this.context.getMainLooper());
		toast = Toast.makeText(this.context, "", Toast.LENGTH_LONG);
	}
	
	public void cancel() {
		handler.removeCallbacks(showRunnable);
		toast.cancel();
	}
	
	public void show(long durationInMills) {
		handler.post(showRunnable);
		ToastHideTask task = new ToastHideTask(this, durationInMills);
		AppUtils.executeAsyncTask(task);
	}
	
	public void setMessage(String msg) {
		toast.setText(msg);
	}
		
	Runnable showRunnable = new ToastRepeater(this);
	
}
