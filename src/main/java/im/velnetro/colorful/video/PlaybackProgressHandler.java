/*
 * Drives the progress display with message 1. Each message refreshes the progress and, while the
 * video plays and the user is not seeking, schedules the next one 1000 ms later.
 */
package im.velnetro.colorful.video;

import android.os.Handler;
import android.os.Message;

class PlaybackProgressHandler extends Handler {
    final VideoPlayerActivity activity;

    PlaybackProgressHandler(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        activity.updateProgress();
                        if (!activity.seeking && activity.videoView.isPlaying()) {
                            // The loop ends by itself on pause or seek; another
                            // sendEmptyMessage(1) is needed to restart it, as
                            // VideoPreparedListener and PlaybackCancelListener do.
                            sendMessageDelayed(obtainMessage(1), 1000);
                        }
                        if (!activity.seeking && !activity.videoView.isPlaying()) {
                        }
                        break;
                }
            }
}
