// Stand-in for ozodrukh's CircularReveal (not served by any registry reached here): a circular
// reveal (or hide) of a view, made by the framework's android.view.ViewAnimationUtils and
// wrapped in a SupportAnimator.
package io.codetail.animation;

import android.view.View;

public final class ViewAnimationUtils {

	private ViewAnimationUtils() {
	}

	public static SupportAnimator createCircularReveal(View view, int centerX, int centerY, float startRadius,
			float endRadius) {
		return new SupportAnimator(
				android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius));
	}
}
