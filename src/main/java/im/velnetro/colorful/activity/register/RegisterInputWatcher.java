/*
 * Updates RegisterActivity2's password clear icon and submit button as the password field changes.
 * Empty text hides the icon and disables submit; otherwise the icon shows and, once passwordInput
 * holds a value, submit is enabled only for six or more characters.
 */
package im.velnetro.colorful.activity.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RegisterInputWatcher implements TextWatcher {

    final RegisterActivity2 activity;

    RegisterInputWatcher(RegisterActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = activity.passwordEdit.getText().toString();
        if (text.equals("")) {
            activity.clearPasswordView.setVisibility(View.GONE);
            activity.submitButton.setEnabled(false);
        } else {
            activity.clearPasswordView.setVisibility(View.VISIBLE);
            // The button only changes once the other input is filled in
            if (!activity.passwordInput.getPassWord().equals("")) {
                // E.g. "abc12" (5 characters) keeps submit disabled and "abc123" enables it; with
                // passwordInput empty the button keeps its previous state.
                if (text.length() < 6) {
                    activity.submitButton.setEnabled(false);
                } else {
                    activity.submitButton.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
