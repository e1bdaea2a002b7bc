/*
 * Empty handler; registered so the contact guide overlay absorbs taps.
 */
package im.velnetro.colorful.util;

import android.view.View;

final class ContactGuideClickListener implements View.OnClickListener {
	public ContactGuideClickListener() {
	}
	@Override
	public void onClick(View v) {

	}
}
