/*
 * Background task that empties the settings activity's caches and media folders, reaching the
 * activity through the listener that started it.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

class ClearCacheTask extends AsyncTask<Object, Object, Object> {
	private final ClearCacheClickListener activity;

	ClearCacheTask(ClearCacheClickListener clearCacheClickListener) {
		activity = clearCacheClickListener;
	}

	@Override
	protected Object doInBackground(Object... objects) {
		activity.activity.clearGlideCache();
		activity.activity.clearPicassoCache();
		activity.activity.clearVideoDir();
		activity.activity.clearAudioDir();
		return null;
	}
}
