/*
 * When playback completes while the controls are hidden, marks them Idle and posts entrance
 * animations for the top panel and, unless a download is running, the bottom bar; the top panel's
 * animation later sets Show.
 */
package im.velnetro.colorful.video;

import android.media.MediaPlayer;
import android.view.View;

class CompletionHideControlsListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayerActivity activity;

    CompletionHideControlsListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (activity.controlsState == ControlState.Hide) {
            activity.controlsState = ControlState.Idle;
            if (!activity.downloading) {
                // Hidden first because the posted animation starts from alpha 0, and its start
                // listener makes the bar visible again.
                activity.bottomBar.setVisibility(View.INVISIBLE);
                activity.bottomBar.post(new ShowBottomBarAfterHideRunnable(this));
            }
            activity.topPanel.setVisibility(View.INVISIBLE);
            activity.topPanel.post(new ShowTopBarAfterHideRunnable(this));
        }
    }
}
