/*
 * Cancel button of the video delete dialog: it only closes the dialog and changes neither the
 * selection nor the list.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class MyVideoDismissClickListener implements View.OnClickListener {

	MyVideoDismissClickListener(MyVideoActivity activity,
			TextButtonsDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	final MyVideoActivity activity;
	final TextButtonsDialog dialog;

	@Override
	public void onClick(View v) {

		dialog.dismiss();
	}
}
