/*
 * Ends BaseActivity's progress fade-out by setting the overlay to GONE. Without it the overlay
 * would stay in the layout after fading.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.view.animation.Animation;

class ProgressDismissAnimListener implements Animation.AnimationListener {

    final BaseActivity activity;

    ProgressDismissAnimListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.mProgressContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
