/*
 * When a voice clip finishes playing, stops the animation on the detail screen's voice icon. That
 * icon is set in activity.voiceView by CollectDetailHandler's voice branch.
 */
package im.velnetro.colorful.activity;

import android.media.MediaPlayer;

class CollectPlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    private final CollectDetailActivity activity;

    CollectPlayerCompletionListener(CollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.voiceView.stopAnimation();
    }

}
