/*
 * Starts playback as soon as the media is prepared. With noControl, the video view is sized from
 * the video's dimensions and the content view's dimensions. Otherwise the button shows the pause
 * image and progress polling starts with message 1.
 */
package im.velnetro.colorful.video;

import android.media.MediaPlayer;
import android.view.View;

import im.velnetro.colorful.company.R;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoPlayerActivity activity;

    VideoPreparedListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

        @Override
        public void onPrepared(MediaPlayer mp) {
            activity.videoView.start();
            if (activity.noControl) {
                View parent = activity.findViewById(R.id.video_player_content);
                activity.videoView.adjustSize(mp.getVideoWidth(),
                        mp.getVideoHeight(), parent.getWidth(), parent.getHeight());
            } else {
                activity.playPauseButton.setImageResource(R.drawable.video_player_pause);
                activity.handler.sendEmptyMessage(1);
            }
        }
}
