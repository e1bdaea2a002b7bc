/*
 * Dismiss listener for a settings dialog; it keeps the settings activity and takes no action when
 * the dialog is dismissed.
 */
package im.velnetro.colorful.activity;

import android.content.DialogInterface;

class SettingsDialogDismissListener implements DialogInterface.OnDismissListener {
	private final SettingsActivity activity;

	SettingsDialogDismissListener(SettingsActivity settingsActivity) {
		this.activity = settingsActivity;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {

	}
}
