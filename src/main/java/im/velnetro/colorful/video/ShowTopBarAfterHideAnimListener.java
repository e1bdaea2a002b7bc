/*
 * Listener for the top panel's after-completion animation: it shows the panel when the animation
 * starts and sets the controls to Show when it ends. That closes the Idle state set by
 * CompletionHideControlsListener.
 */
package im.velnetro.colorful.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowTopBarAfterHideAnimListener extends AnimatorListenerAdapter {
    final ShowTopBarAfterHideRunnable parent;

    ShowTopBarAfterHideAnimListener(ShowTopBarAfterHideRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        parent.parent.activity.controlsState = ControlState.Show;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        parent.parent.activity.topPanel.setVisibility(View.VISIBLE);
    }
}
