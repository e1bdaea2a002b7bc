/*
 * Makes the bottom bar visible as its after-completion animation starts, so it appears at alpha 0
 * and offset rather than popping in first.
 */
package im.velnetro.colorful.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowBottomBarAfterHideAnimListener extends AnimatorListenerAdapter {
    final ShowBottomBarAfterHideRunnable parent;

    ShowBottomBarAfterHideAnimListener(ShowBottomBarAfterHideRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        parent.parent.activity.bottomBar.setVisibility(View.VISIBLE);
    }
}
