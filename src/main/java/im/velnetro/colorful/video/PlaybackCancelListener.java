/*
 * When the dialog is cancelled, playback resumes only if wasPlaying was true when this listener
 * was built. It restarts progress polling with message 1, starts the video, refreshes the play
 * button and hides the system bars.
 */
package im.velnetro.colorful.video;

import android.content.DialogInterface;

class PlaybackCancelListener implements DialogInterface.OnCancelListener {
    final VideoPlayerActivity activity;
    final boolean wasPlaying;

    PlaybackCancelListener(VideoPlayerActivity activity, boolean wasPlaying) {
        this.activity = activity;
        this.wasPlaying = wasPlaying;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (wasPlaying) {
            activity.handler.sendEmptyMessage(1);
            activity.videoView.start();
            activity.updatePlayButton();
            activity.hideStatusBarAndNavigationBar();
        }
    }
}
