/*
 * Handles the button on the dialog RoleLoadTask shows when no role can be picked. It closes the
 * dialog and opens CreateRoleActivity for a first role, reaching the activity through the task's
 * callback.
 */
package im.velnetro.colorful.activity.register;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class CreateRoleDialogListener implements android.view.View.OnClickListener {

    final RoleLoadTask task;
    final TextButtonsDialog dialog;

    CreateRoleDialogListener(RoleLoadTask roleloadtask, TextButtonsDialog textbuttonsdialog) {
        task = roleloadtask;
        dialog = textbuttonsdialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(task.callback.activity, CreateRoleActivity.class);
        // The uid and the stored login name are read when the button is clicked, and request code
        // 5 is the same one NoCodeLoginCallback uses to open this screen.
        intent.putExtra("extra_uid", ColorfulApplication.getLoginUserId());
        intent.putExtra("extra_username", CommonPrefs.getString2("login_username", null));
        intent.putExtra("extra_first_role", true);
        task.callback.activity.startActivityForResult(intent, 5);
    }
}
