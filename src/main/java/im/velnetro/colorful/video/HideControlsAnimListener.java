/*
 * Records Hide only when the hide animation has ended, so state checks made during the animation
 * still see the previous value.
 */
package im.velnetro.colorful.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HideControlsAnimListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;

    HideControlsAnimListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.controlsState = ControlState.Hide;
    }
}
