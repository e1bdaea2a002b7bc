// Stand-in for ozodrukh's CircularReveal (not served by any registry reached here): the animator
// ViewAnimationUtils.createCircularReveal hands back. It wraps the framework's reveal Animator
// (android.view.ViewAnimationUtils) and passes interpolator, duration and start on to it; an
// AnimatorListener given to addListener hears the framework animator's start, end, cancel and repeat.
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

	public void addListener(final AnimatorListener listener) {
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				listener.onAnimationStart();
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				listener.onAnimationEnd();
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				listener.onAnimationCancel();
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				listener.onAnimationRepeat();
			}
		});
	}

	public interface AnimatorListener {

		void onAnimationStart();

		void onAnimationEnd();

		void onAnimationCancel();

		void onAnimationRepeat();
	}
}
