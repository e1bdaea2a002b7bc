/*
 * Animation listener that sets the fragment's progressContainer to GONE once the animation ends,
 * so the container stays in place while the animation plays; start and repeat do nothing.
 */
package im.velnetro.colorful.fragment;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationEnd implements Animation.AnimationListener {

    final SlidingMenuLeftFragment fragment;

    HideOnAnimationEnd(SlidingMenuLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
