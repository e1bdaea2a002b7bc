/*
 * Animator listener for hiding ChooseInterestActivity's search results: the list is set GONE only
 * when the animation ends, which is the state the search watcher checks before showing it again.
 */
package im.velnetro.colorful.activity.register;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideSearchAnimatorListener extends AnimatorListenerAdapter {

    final ChooseInterestActivity activity;

    HideSearchAnimatorListener(ChooseInterestActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.searchListView.setVisibility(View.GONE);
    }
}
