/*
 * Watches the password field and enables the login button once the password has six or more
 * characters and the username has a phone or email shape. When the field has a non-null tag, the
 * next edit replaces the whole field with only the characters just typed and clears the tag.
 */
package im.velnetro.colorful.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PasswordInputWatcher implements TextWatcher {
    private CharSequence lastText;
    final LoginActivity parent;

    PasswordInputWatcher(LoginActivity act) {
        this.parent = act;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (count > 0) {
            // Keeps only the inserted characters, and a pure deletion leaves the previous value.
            // For example, typing "a" at position 3 stores "a".
            lastText = s.subSequence(start, start + count);
        }

        if (this.parent.passwordEdit.getText().toString().length() < 6) {
            this.parent.loginButton.setEnabled(false);
        } else {
            String usernameText = this.parent.usernameEdit.getText().toString();
            if (!usernameText.equals("")) {
                // An all-digit username must be exactly 11 long; any other username must contain
                // "@", but not at either end. "13800000000" and "a@b" pass, while "12345", "abc"
                // and "a@" fail. An empty username leaves the button as it is.
                if ((usernameText.length() == 11 || !usernameText.matches("[0-9]+")) &&
                        (usernameText.matches("[0-9]+") || usernameText.contains("@")) &&
                        !usernameText.endsWith("@") && !usernameText.startsWith("@")) {
                    this.parent.loginButton.setEnabled(true);
                } else {
                    this.parent.loginButton.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (this.parent.passwordEdit.getTag() != null) {
            this.parent.passwordEdit.setTag(null);
            // setText runs this watcher again, but the tag is cleared first, so the nested call
            // takes the else branch and resets lastText. The cursor is then moved to the end.
            this.parent.passwordEdit.setText(lastText);
            if (!TextUtils.isEmpty(this.parent.passwordEdit.getText().toString()))
                this.parent.passwordEdit.setSelection(this.parent.passwordEdit.getText().toString().length());
        } else {
            lastText = null;
        }

    }
}
