/*
 * Runnable that starts the given animation on the activity's searchImage, so the start can be
 * posted or delayed.
 */
package im.velnetro.colorful.activity;

import android.view.animation.Animation;

class LeidaAnimationRunnable implements Runnable {

    final LeidaActivity activity;
    final Animation animation;

    LeidaAnimationRunnable(LeidaActivity _activity, Animation _animation) {
        activity = _activity;
        animation = _animation;
    }

    @Override
	public void run() {
        activity.searchImage.startAnimation(animation);
    }
}
