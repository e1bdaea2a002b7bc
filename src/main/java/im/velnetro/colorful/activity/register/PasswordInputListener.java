/*
 * Enables RegisterActivity2's submit button only when the input passed to a has at least 4
 * characters and the password field holds at least 6; b does nothing.
 */
package im.velnetro.colorful.activity.register;

class PasswordInputListener implements com.jungly.gridpasswordview.GridPasswordView.OnPasswordChangedListener {

    final RegisterActivity2 activity;

    PasswordInputListener(RegisterActivity2 registeractivity2) {
        activity = registeractivity2;
    }

    public void b(String s) {
    }

    public void a(String s) {
        if (s.length() < 4) {
            activity.submitButton.setEnabled(false);
        } else {
            String s1 = activity.passwordEdit.getText().toString();
            if (!s1.equals("")) {
                // For example, 4 grid characters with a 5-character password keep the button
                // disabled.
                if (s1.length() < 6) {
                    activity.submitButton.setEnabled(false);
                } else {
                    activity.submitButton.setEnabled(true);
                }
            } else {
                activity.submitButton.setEnabled(false);
            }
        }
    }
}
