/*
 * Reacts to changes in VerifyPhoneActivity's grid code, enabling OK only when the code has at
 * least 4 characters and the password field holds at least 6.
 */
package im.velnetro.colorful.activity.bindphone;

import com.jungly.gridpasswordview.GridPasswordView;

class PasswordChangedListener implements GridPasswordView.OnPasswordChangedListener {
    final VerifyPhoneActivity activity;

    PasswordChangedListener(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String code) {
        // For example, a 3-character code disables OK even when the password is long enough.
        if (code.length() < 4) {
            this.activity.okButton.setEnabled(false);
            return;
        }
        String password = this.activity.passwordEdit.getText().toString();
        if (!password.equals("")) {
            if (password.length() < 6) {
                this.activity.okButton.setEnabled(false);
                return;
            }
            this.activity.okButton.setEnabled(true);
            return;
        }
        // An empty password keeps OK disabled even with a complete code.
        this.activity.okButton.setEnabled(false);
    }

    @Override
    public void b(String code) {
    }
}
