/*
 * Runs video start-up on a background looper for VideoPlayFragment. Each message 0 waits on the
 * fragment's lock until the player state is idle. It then loads the fragment's URL, restores any
 * saved position, starts playback and marks the state as preparing.
 */
package im.velnetro.colorful.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import im.velnetro.colorful.util.CommonPrefs;

class PlaybackHandler2 extends Handler {
    private static final int MSG_PREPARE_PLAY = 0;

    final VideoPlayFragment fragment;

    public PlaybackHandler2(VideoPlayFragment videoplayfragment, Looper looper) {
        super(looper);
        fragment = videoplayfragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case MSG_PREPARE_PLAY:
				synchronized (fragment.lock) {
					// The fragment's onCompletion and onError reset the state to idle and notify
					// this lock, which wakes this wait.
					if (fragment.playerState != PlayerState2.PLAYER_IDLE) {
						try {
							fragment.lock.wait();
						} catch (InterruptedException interruptedexception) {
							interruptedexception.printStackTrace();
						}
					}
				}
                fragment.videoView.setVideoPath(fragment.videoUrl);
                //if it's not live video and rememberProgress set
                //we try to read previous saved progress
                if (!fragment.isLive && fragment.rememberProgress) {
                    fragment.savedPosition = CommonPrefs.getInt2(fragment.videoUrl, 0);
                    // getInt2 falls back to 0 for a URL with no saved entry, so a first viewing
                    // starts from the beginning without a seek.
                    if (fragment.savedPosition > 0) {
                        fragment.videoView.seekTo(fragment.savedPosition);
                    }
                }

                fragment.videoView.showCacheInfo(true);
                fragment.videoView.start();
				fragment.playerState = PlayerState2.PLAYER_PREPARING;
                break;
        }
    }
}
