/*
 * Dialog button handler on the register screen. It dismisses the dialog and starts LoginActivity
 * for a result with request code 2, passing from = 1 and, as user_name, the name it was built
 * with.
 */
package im.velnetro.colorful.activity.register;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.activity.LoginActivity;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class RegisterLoginRedirectListener implements android.view.View.OnClickListener {

    final RegisterActivity activity;
    final TextButtonsDialog dialog;
    final String userName;

    RegisterLoginRedirectListener(RegisterActivity registeractivity,
                                  TextButtonsDialog textbuttonsdialog, String s) {
        activity = registeractivity;
        dialog = textbuttonsdialog;
        userName = s;
    }

    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("from", 1);
        intent.putExtra("user_name", userName);
        activity.startActivityForResult(intent, 2);
    }
}
