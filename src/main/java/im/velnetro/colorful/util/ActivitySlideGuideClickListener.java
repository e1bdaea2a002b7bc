/*
 * Empty handler; registered on guideLayout so the filter guide overlay absorbs taps.
 */
package im.velnetro.colorful.util;

import android.view.View;

final class ActivitySlideGuideClickListener implements View.OnClickListener {
	public ActivitySlideGuideClickListener() {
	}
	@Override
	public void onClick(View v) {

	}
}
