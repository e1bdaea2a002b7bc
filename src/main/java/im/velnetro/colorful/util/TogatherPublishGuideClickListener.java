/*
 * Empty handler; registered so the togather publish guide overlay absorbs taps.
 */
package im.velnetro.colorful.util;

import android.view.View;

final class TogatherPublishGuideClickListener implements View.OnClickListener {
	public TogatherPublishGuideClickListener() {
	}
	@Override
	public void onClick(View v) {
	}
}
