/*
 * Empty handler; registered on guideLayout so the circle publish guide absorbs taps.
 */
package im.velnetro.colorful.util;

import android.view.View;

final class CirclePublishGuideClickListener implements View.OnClickListener {
	public CirclePublishGuideClickListener() {
	}
	@Override
	public void onClick(View v) {

	}
}
