/*
 * Click listener that dismisses the dialog field, which must be set before the first click.
 */
package im.velnetro.colorful.adapter;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DialogClickListener implements View.OnClickListener{
	TextButtonsDialog dialog;

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
