// Stand-in for xUtils (not served by any registry reached here): ViewUtils.inject fills a holder's
// fields marked with xUtils' view-injection annotations from the given view. No class of the app
// carries those annotations (none is imported anywhere), so there is nothing to fill and inject
// returns without changing the holder.
package com.lidroid.xutils;

import android.view.View;

public class ViewUtils {

	private ViewUtils() {
	}

	public static void inject(Object handler, View view) {
		// no field of the app is annotated for injection
	}
}
