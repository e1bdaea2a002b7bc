/*
 * Empty handler; registering it makes the share guide overlay absorb taps.
 */
package im.velnetro.colorful.util;

import android.view.View;

final class ActivityShareGuideClickListener implements View.OnClickListener {
	public ActivityShareGuideClickListener() {
	}
	@Override
	public void onClick(View v) {
	}
}
