/*
 * Click handler for a cancel button on a settings text-buttons dialog; a click only dismisses that
 * dialog and changes no other state.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class CancelDialogClickListener implements View.OnClickListener {
	private final SettingsActivity activity;
	private final TextButtonsDialog dialog;

	CancelDialogClickListener(SettingsActivity settingsActivity,
			TextButtonsDialog textButtonsDialog) {
		activity = settingsActivity;
		dialog = textButtonsDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
