/*
 * Sets progressPanel to GONE once its animation ends, so the panel stays drawn for the whole
 * animation and takes no space afterwards.
 */
package im.velnetro.colorful.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideIconAnimListener extends AnimatorListenerAdapter {
    final DestroyRunnable owner;

    HideIconAnimListener(DestroyRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.activity.progressPanel.setVisibility(View.GONE);
    }
}
