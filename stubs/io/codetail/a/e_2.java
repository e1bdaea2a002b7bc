// Stand-in for ozodrukh's CircularReveal (not served by any registry reached here): e_2 is the
// decompiled short name of SupportAnimator, with the short member names its callers use:
// a(interpolator), a(duration), a() = start, a(listener) = addListener (the listener f_2 hears the
// framework animator's start, end, cancel and repeat).
package io.codetail.a;

import android.animation.Animator;
import android.view.animation.Interpolator;

import io.codetail.animation.SupportAnimator;

public class e_2 extends SupportAnimator {

	public e_2(Animator animator) {
		super(animator);
	}

	public void a(Interpolator interpolator) {
		setInterpolator(interpolator);
	}

	public void a(int duration) {
		setDuration(duration);
	}

	public void a() {
		start();
	}

	public void a(final f_2 listener) {
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				listener.a();
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				listener.b();
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				listener.c();
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				listener.d();
			}
		});
	}
}
