/*
 * Reacts to username edits: it shows the clear button while the field has text, hides it when the
 * field is empty, and sets the register button's enabled state.
 */
package im.velnetro.colorful.activity.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class NoCodePhoneTextWatcher implements TextWatcher {

    final NoCodeRegisterActivity activity;

    NoCodePhoneTextWatcher(NoCodeRegisterActivity nocoderegisteractivity) {
        activity = nocoderegisteractivity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        String username = activity.usernameEdit.getText().toString();
        if (username.equals("")) {
            activity.clearButton.setVisibility(View.GONE);
            activity.registerButton.setEnabled(false);
            return;
        }
        activity.clearButton.setVisibility(View.VISIBLE);
        // An empty password leaves the button state alone, because the password watcher keeps the
        // button disabled in that case.
        if (activity.passwordEdit.getText().toString().equals(""))
            return;
        // Only the shape of the username is checked here: an all-digit name must have 11 digits,
        // so 12345 disables the button while 12345678901 or abc enables it.
        if (username.length() != 11 && username.matches("[0-9]+")) {
            activity.registerButton.setEnabled(false);
            return;
        } else {
            activity.registerButton.setEnabled(true);
            return;
        }
    }
}
