/*
 * Starts the radar's background sound when a sample finishes loading. It plays soundHoldId looped
 * forever (-1), whichever sample triggered the callback.
 */
package im.velnetro.colorful.activity;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

	final LeidaActivity activity;
	
	SoundLoadListener(LeidaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		soundPool.play(activity.soundHoldId, 1, 0.3f, 1, -1, 1);
	}
}
