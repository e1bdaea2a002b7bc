/*
 * Listener for the album list's opening animation that makes the list visible as it starts and
 * keeps the activity's busy flag set until it ends.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowToolbarAnimatorListener extends AnimatorListenerAdapter {
    final ShowToolbarRunnable task;

    ShowToolbarAnimatorListener(ShowToolbarRunnable task) {
        this.task = task;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        task.activity.busy = false;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        task.activity.folderList.setVisibility(View.VISIBLE);
        task.activity.busy = true;
    }
}
