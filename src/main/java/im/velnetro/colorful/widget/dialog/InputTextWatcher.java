/*
 * Text watcher that InputDialog.addInputWatcher attaches to the input field; all three of its
 * callbacks have empty bodies, so attaching it changes neither the text nor the dialog.
 */
package im.velnetro.colorful.widget.dialog;

import android.text.Editable;
import android.text.TextWatcher;

class InputTextWatcher implements TextWatcher {
	final InputDialog inputDialog;

	InputTextWatcher(InputDialog inputDialog) {
		super();
		this.inputDialog = inputDialog;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
