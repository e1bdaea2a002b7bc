/*
 * Same slide-up and fade-in for the bottom bar as the after-completion variant, but it holds the
 * activity directly.
 */
package im.velnetro.colorful.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

class ShowBottomBarRunnable implements Runnable {
    final VideoPlayerActivity activity;

    ShowBottomBarRunnable(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ObjectAnimator translator = ObjectAnimator.ofFloat(activity.bottomBar,
                "translationY", activity.bottomBar.getHeight(), 0);
        ObjectAnimator shower = ObjectAnimator.ofFloat(activity.bottomBar,
                "alpha", 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.play(translator).with(shower);
        set.setDuration(400);
        set.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
        set.addListener(new ShowBottomBarAnimListener(this));
        set.start();
    }
}
