/*
 * Slides the bottom bar up from one bar-height below while fading it from alpha 0 to 1, both over
 * 400 ms with a fast-out-slow-in curve. It reaches the bar through the completion listener that
 * posted it.
 */
package im.velnetro.colorful.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

class ShowBottomBarAfterHideRunnable implements Runnable {
    final CompletionHideControlsListener parent;

    ShowBottomBarAfterHideRunnable(CompletionHideControlsListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ObjectAnimator translator = ObjectAnimator.ofFloat(
                parent.activity.bottomBar, "translationY",
                parent.activity.bottomBar.getHeight(), 0);
        ObjectAnimator shower = ObjectAnimator.ofFloat(parent.activity.bottomBar, "alpha", 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.play(translator).with(shower);
        set.setDuration(400);
        set.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
        set.addListener(new ShowBottomBarAfterHideAnimListener(this));
        set.start();
    }
}
