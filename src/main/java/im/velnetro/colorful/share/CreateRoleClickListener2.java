/*
 * Handles the only button of the dialog that RoleLoadTask shows when every role is frozen. It
 * closes that dialog and opens CreateRoleActivity for a first role, reaching the activity through
 * the task's callback and its QqLoginHelper.
 */
package im.velnetro.colorful.share;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.activity.register.CreateRoleActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

final class CreateRoleClickListener2 implements View.OnClickListener {

	final RoleLoadTask task;
	final TextButtonsDialog dialog;
	
	CreateRoleClickListener2(RoleLoadTask task, TextButtonsDialog dialog) {
	    this.task = task;
	    this.dialog = dialog;
    }

	@Override
    public void onClick(View arg0) {
    	dialog.dismiss();
    	// The activity is started for a result with request code 2, so its result returns to the
    	// login activity's onActivityResult. The username extra falls back to null when none is
    	// stored.
    	Intent intent = new Intent(task.callback.helper.activity, CreateRoleActivity.class);
    	intent.putExtra("extra_uid", ColorfulApplication.getLoginUserId());
    	intent.putExtra("extra_username", CommonPrefs.getString2("login_username", null));
    	intent.putExtra("extra_first_role", true);
    	task.callback.helper.activity.startActivityForResult(intent, 2);
    }
	
}
