/*
 * Updates VerifyPhoneActivity's password clear icon and OK button on each edit of the password
 * field, reading the field and the grid code directly instead of the callback arguments.
 */
package im.velnetro.colorful.activity.bindphone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CodeTextWatcher implements TextWatcher {
    final VerifyPhoneActivity activity;

    CodeTextWatcher(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before,
                              int count) {
        String password = this.activity.passwordEdit.getText().toString();
        // With an empty password the icon is hidden and OK is disabled, whatever the code holds.
        if (password.equals("")) {
            this.activity.clearPasswordImage.setVisibility(View.GONE);
            this.activity.okButton.setEnabled(false);
        } else {
            this.activity.clearPasswordImage.setVisibility(View.VISIBLE);
            // With an empty grid code the button is left as it was; otherwise 5 password
            // characters disable OK and 6 or more enable it.
            if (!activity.passwordView.getPassWord().equals("")) {
                if (password.length() < 6) {
                    this.activity.okButton.setEnabled(false);
                } else {
                    this.activity.okButton.setEnabled(true);
                }
            }
        }
    }
}
