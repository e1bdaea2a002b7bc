/*
 * Closes the dialog it was built with when cancel is tapped, and nothing else changes.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ReportDialogCancelListener implements View.OnClickListener {

	final AddContactClickListener owner;
	
	final TextButtonsDialog dialog;

	ReportDialogCancelListener(AddContactClickListener owner, TextButtonsDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

	}
}
