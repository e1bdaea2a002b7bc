/*
 * Touch listener that hides the soft keyboard for NoCodeRegisterActivity on every touch and
 * returns false, so the touched view still handles the event.
 */
package im.velnetro.colorful.activity.register;

import android.view.MotionEvent;
import android.view.View;

import im.velnetro.colorful.util.AppUtils;

class HideKeyboardOnTouchListener implements View.OnTouchListener {

	final NoCodeRegisterActivity activity;

	HideKeyboardOnTouchListener(NoCodeRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		AppUtils.hideKeyboard(activity);
		return false;
	}
}
