/*
 * Sets tipsView to GONE once its animation ends, so the view stays drawn for the whole animation
 * and takes no space afterwards.
 */
package im.velnetro.colorful.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideLabelAnimListener extends AnimatorListenerAdapter {
    final DestroyRunnable owner;

    HideLabelAnimListener(DestroyRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.activity.tipsView.setVisibility(View.GONE);
    }
}
