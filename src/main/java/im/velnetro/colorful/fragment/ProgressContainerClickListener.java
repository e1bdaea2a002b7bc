package im.velnetro.colorful.fragment;

import android.view.View;

/**
 * Registered on the progress overlay so taps are consumed there while it is shown.
 */
class ProgressContainerClickListener implements View.OnClickListener {
	final SlidingMenuLeftFragment fragment;

	ProgressContainerClickListener(SlidingMenuLeftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Intentionally empty: swallows clicks on the progress overlay.
	}
}
