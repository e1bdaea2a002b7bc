/*
 * Empty handler; registered so the guide_location_me overlay absorbs taps.
 */
package im.velnetro.colorful.util;

import android.view.View;

final class MeGuideClickListener implements View.OnClickListener {
	public MeGuideClickListener() {
	}

	@Override
	public void onClick(View v) {

	}
}
