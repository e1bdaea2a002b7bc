/*
 * Makes the bottom bar visible when ShowBottomBarRunnable's animation starts; unlike the top
 * panel's listener, it sets no control state at the end.
 */
package im.velnetro.colorful.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowBottomBarAnimListener extends AnimatorListenerAdapter {
    final ShowBottomBarRunnable parent;

    ShowBottomBarAnimListener(ShowBottomBarRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        parent.activity.bottomBar.setVisibility(View.VISIBLE);
    }
}
