/*
 * On a media player error, leaves the player through the same single-exit path as
 * ExitOnTouchListener. The shared finishing flag blocks a second exit, and MainActivity is started
 * first when "extra_after_to_main" is true.
 */
package im.velnetro.colorful.video;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import im.velnetro.colorful.activity.MainActivity;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    final VideoPlayerActivity activity;

    PlaybackErrorListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (!activity.finishing) {
            activity.finishing = true;

            activity.setResult(Activity.RESULT_OK);
            if (activity.getIntent().getBooleanExtra("extra_after_to_main", false)) {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            }
            activity.finish();
        }
        // Returning true tells MediaPlayer the error was handled, so it does not also call the
        // completion listener.
        return true;
    }
}
