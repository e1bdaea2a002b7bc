// Stand-in for ozodrukh's CircularReveal (not served by any registry reached here): k is the
// decompiled short name of ViewAnimationUtils; a(...) is createCircularReveal, made by the
// framework's android.view.ViewAnimationUtils and wrapped in an e_2.
package io.codetail.a;

import android.view.View;

public final class k {

	private k() {
	}

	public static e_2 a(View view, int centerX, int centerY, float startRadius, float endRadius) {
		return new e_2(
				android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius));
	}
}
