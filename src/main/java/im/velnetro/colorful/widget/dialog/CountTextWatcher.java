/*
 * Keeps the character counter of an InputDialog in step with its input field: after each text
 * change it shows how many characters remain under maxLength, orange when that number is negative
 * and light gray otherwise.
 */
package im.velnetro.colorful.widget.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import im.velnetro.colorful.company.R;

class CountTextWatcher implements TextWatcher {
	final InputDialog inputDialog;

	CountTextWatcher(InputDialog inputDialog) {
		super();
		this.inputDialog = inputDialog;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (inputDialog.maxLength - inputDialog.inputField.getText().length() < 0) {
			inputDialog.countView.setTextColor(inputDialog.getContext().getResources().getColor(R.color.orange));
		} else {
			inputDialog.countView.setTextColor(inputDialog.getContext().getResources()
					.getColor(R.color.gray_light));
		}
		// Reads the field's current length instead of s; e.g. maxLength 20 with 17 characters
		// typed shows 3.
		inputDialog.countView.setText(inputDialog.maxLength - inputDialog.inputField.getText().length() + "");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
