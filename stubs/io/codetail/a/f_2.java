// Stand-in for ozodrukh's CircularReveal (not served by any registry reached here): f_2 is the
// decompiled short name of SupportAnimator.AnimatorListener: a() = onAnimationStart,
// b() = onAnimationEnd, c() = onAnimationCancel, d() = onAnimationRepeat.
package io.codetail.a;

public interface f_2 {

	void a();

	void b();

	void c();

	void d();
}
