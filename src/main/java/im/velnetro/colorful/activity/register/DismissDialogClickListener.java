/*
 * Click handler that closes the given TextButtonsDialog and then finishes the CreateRoleActivity,
 * so one tap both removes the dialog and leaves the screen.
 */
package im.velnetro.colorful.activity.register;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DismissDialogClickListener implements View.OnClickListener {

	final TextButtonsDialog dialog;
	final CreateRoleActivity activity;

	DismissDialogClickListener(CreateRoleActivity activity, TextButtonsDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}

}
