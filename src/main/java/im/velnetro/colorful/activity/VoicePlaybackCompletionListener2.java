/*
 * Stops the activity's voice view animation once the media player finishes playing a clip.
 */
package im.velnetro.colorful.activity;

import android.media.MediaPlayer;

class VoicePlaybackCompletionListener2 implements MediaPlayer.OnCompletionListener {

    final CollectActivity activity;

    VoicePlaybackCompletionListener2(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.voiceView.stopAnimation();
    }
}
