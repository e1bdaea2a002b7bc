/*
 * Another settings dialog dismiss listener; it holds the activity reference and performs nothing
 * on dismiss.
 */
package im.velnetro.colorful.activity;

import android.content.DialogInterface;

class SettingsDismissListener implements DialogInterface.OnDismissListener {

	private final SettingsActivity activity;

	SettingsDismissListener(SettingsActivity settingsActivity) {
		activity = settingsActivity;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {

	}
}
