/*
 * Sets progressText to GONE once its animation ends, so the text stays drawn for the whole
 * animation and takes no space afterwards.
 */
package im.velnetro.colorful.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideHintAnimListener extends AnimatorListenerAdapter {
    final DestroyRunnable owner;

    HideHintAnimListener(DestroyRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.activity.progressText.setVisibility(View.GONE);
    }
}
