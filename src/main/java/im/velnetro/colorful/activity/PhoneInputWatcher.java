/*
 * Watches the username field. Any change wipes a tagged password, and the clear icon shows only
 * for a non-empty username. The login button is enabled when a password exists and the username
 * passes the same phone-or-email shape check. Unlike the password watcher, this one does not check
 * the password's length.
 */
package im.velnetro.colorful.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PhoneInputWatcher implements TextWatcher {
    final LoginActivity parent;
    PhoneInputWatcher(LoginActivity act) {
        parent = act;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String usernameText = parent.usernameEdit.getText().toString();
        if (parent.passwordEdit.getTag() != null) {
            parent.passwordEdit.setTag(null);
            parent.passwordEdit.getText().clear();
        }
        if (usernameText.equals("")) {
            parent.usernameClearImg.setVisibility(View.GONE);
            parent.loginButton.setEnabled(false);
            return;
        }
        parent.usernameClearImg.setVisibility(View.VISIBLE);
        // With an empty password, the button keeps whatever state it already had.
        if (parent.passwordEdit.getText().toString().equals(""))
            return;
        // 判断是否是手机号或者是email
        if ((usernameText.length() == 11 || !usernameText.matches("[0-9]+")) && (usernameText.matches("[0-9]+") || usernameText.contains("@")) &&
                !usernameText.endsWith("@") && !usernameText.startsWith("@")) {
            parent.loginButton.setEnabled(true);
        } else {
            parent.loginButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
