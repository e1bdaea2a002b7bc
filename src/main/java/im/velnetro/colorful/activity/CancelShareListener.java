/*
 * Dismisses the given TextButtonsDialog when its cancel button is clicked, leaving
 * ChooseConversationActivity open and sending nothing. The dialog is fixed at construction.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class CancelShareListener implements View.OnClickListener {
	final TextButtonsDialog dialog;

	final ChooseConversationActivity activity;

	CancelShareListener(final ChooseConversationActivity activity, final TextButtonsDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
