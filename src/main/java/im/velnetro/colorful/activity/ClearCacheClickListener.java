/*
 * Confirm handler for the clear-cache dialog: it dismisses the dialog, then runs ClearCacheTask in
 * the background with an empty argument array.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ClearCacheClickListener implements View.OnClickListener {
	/**
	 * Package-visible so ClearCacheTask can reach the settings activity through this listener.
	 */
	final SettingsActivity activity;
	private final TextButtonsDialog dialog;

	ClearCacheClickListener(SettingsActivity settingsActivity,
			TextButtonsDialog textButtonsDialog) {
		activity = settingsActivity;
		dialog = textButtonsDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		AppUtils.executeAsyncTask(new ClearCacheTask(this),
				new Object[]{});
	}
}
