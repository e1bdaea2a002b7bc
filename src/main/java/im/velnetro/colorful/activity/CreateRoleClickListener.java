package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.activity.register.CreateRoleActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class CreateRoleClickListener implements View.OnClickListener {
    final RoleLoadTask task;
    final TextButtonsDialog dialog;

    CreateRoleClickListener(RoleLoadTask task, TextButtonsDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(task.parent.activity, CreateRoleActivity.class);
        intent.putExtra("extra_uid", ColorfulApplication.getLoginUserId());
        intent.putExtra("extra_username", CommonPrefs.getString2("login_username", null));
        intent.putExtra("extra_first_role", true);
        task.parent.activity.startActivityForResult(intent, 2);
    }
}
