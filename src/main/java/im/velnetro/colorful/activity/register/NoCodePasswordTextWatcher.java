/*
 * Keeps the register button's enabled state in step with edits to the password field;
 * NoCodePhoneTextWatcher does the same for the username field.
 */
package im.velnetro.colorful.activity.register;

import android.text.Editable;
import android.text.TextWatcher;

class NoCodePasswordTextWatcher implements TextWatcher {

    final NoCodeRegisterActivity activity;

    NoCodePasswordTextWatcher(NoCodeRegisterActivity nocoderegisteractivity) {
        activity = nocoderegisteractivity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        if (activity.passwordEdit.getText().toString().equals("")) {
            activity.registerButton.setEnabled(false);
            return;
        }
        String username = activity.usernameEdit.getText().toString();
        // With an empty username the button state is left as it was, because the username watcher
        // already disables it in that case.
        if (username.equals(""))
            return;
        // A name passes if it has eleven digits or contains any non-digit, and the password needs
        // 6 or more characters: 12345678901 and abc pass, 12345 fails.
        if ((username.length() == 11 || !username.matches("[0-9]+")) && activity.passwordEdit.getText().length() >= 6) {
            activity.registerButton.setEnabled(true);
            return;
        } else {
            activity.registerButton.setEnabled(false);
            return;
        }
    }
}
