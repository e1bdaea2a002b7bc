/*
 * Slides the top panel down from one panel-height above while fading it in over 400 ms. Its end
 * listener is the step of the completion sequence that sets the state to Show.
 */
package im.velnetro.colorful.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

class ShowTopBarAfterHideRunnable implements Runnable {
    final CompletionHideControlsListener parent;

    ShowTopBarAfterHideRunnable(CompletionHideControlsListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ObjectAnimator translator = ObjectAnimator.ofFloat(
                parent.activity.topPanel, "translationY",
                -parent.activity.topPanel.getHeight(), 0);
        ObjectAnimator shower = ObjectAnimator.ofFloat(parent.activity.topPanel, "alpha", 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.play(translator).with(shower);
        set.setDuration(400);
        set.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
        set.addListener(new ShowTopBarAfterHideAnimListener(this));
        set.start();
    }
}
