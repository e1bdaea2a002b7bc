// Stand-in for ozodrukh's CircularReveal (not served by any registry reached here): the animator
// ViewAnimationUtils.createCircularReveal hands back. It wraps the framework's reveal Animator
// (android.view.ViewAnimationUtils) and passes interpolator, duration and start on to it.
package io.codetail.animation;

import android.animation.Animator;
import android.view.animation.Interpolator;

public class SupportAnimator {

	protected final Animator animator;

	public SupportAnimator(Animator animator) {
		this.animator = animator;
	}

	public void setInterpolator(Interpolator interpolator) {
		animator.setInterpolator(interpolator);
	}

	public void setDuration(int duration) {
		animator.setDuration(duration);
	}

	public void start() {
		animator.start();
	}
}
