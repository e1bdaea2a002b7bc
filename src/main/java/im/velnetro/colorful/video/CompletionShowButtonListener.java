/*
 * On completion, picks one of two endings from the "extra_can_skip" flag. When the flag is missing
 * or false, a background, a logo and a go button appear, and the button's clicks go to the
 * activity; otherwise finishActivity runs at once.
 */
package im.velnetro.colorful.video;

import android.media.MediaPlayer;
import android.view.View;

import im.velnetro.colorful.company.R;

class CompletionShowButtonListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayerActivity activity;

    CompletionShowButtonListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (!activity.getIntent().getBooleanExtra("extra_can_skip", false)) {
            activity.findViewById(R.id.viewBg).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.ivLogo).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.btnGo).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.btnGo).setOnClickListener(activity);
        } else {
            activity.finishActivity();
        }
    }
}
