package im.velnetro.colorful.activity;

import android.view.View;

/**
 * Toggles voice playback on the favourite detail screen. If the player is playing, tapping stops
 * it and the icon animation. Otherwise tapping plays the collect's voice URL, which may be a
 * remote URL or, after a download, a local file path.
 */
class CollectVoiceClickListener implements View.OnClickListener {

    private final CollectDetailHandler handler;

    CollectVoiceClickListener(CollectDetailHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        if (handler.activity.player != null && handler.activity.player.isPlaying()) {
            handler.activity.player.stop();
            handler.activity.voiceView.stopAnimation();
        } else {
            handler.activity.playVoice(handler.activity.collect.getVoiceUrl());
        }
    }

}
