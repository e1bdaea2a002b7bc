/*
 * Makes the top panel visible when ShowTopBarRunnable's animation starts, and sets the controls to
 * Show when it finishes.
 */
package im.velnetro.colorful.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowTopBarAnimListener extends AnimatorListenerAdapter {
    final ShowTopBarRunnable parent;

    ShowTopBarAnimListener(ShowTopBarRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        parent.activity.controlsState = ControlState.Show;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        parent.activity.topPanel.setVisibility(View.VISIBLE);
    }
}
