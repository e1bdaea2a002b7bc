/*
 * Completes a successful role creation off the main thread and then leaves the creating screen.
 * doInBackground writes per-role flags and the login name to CommonPrefs and records the roles in
 * ColorfulApplication. It also clears the user's stored invite-interest keys and logs a CreateRole
 * analytics event. onPostExecute then sets CreateRoleActivity.pendingCreate, returns RESULT_OK,
 * opens MainActivity and finishes the activity. All inputs come from the response and from the
 * owner's activity fields.
 */
package im.velnetro.colorful.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.RolesV2CreateResponse;

import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.HistoryAccountManager;
import im.velnetro.colorful.util.CommonPrefs;

import java.util.List;

class CreateRoleTask2 extends AsyncTask<Object, Object, Object> {

	final RolesV2CreateResponse response;
	final CreateRoleCallback owner;

	CreateRoleTask2(CreateRoleCallback u1, RolesV2CreateResponse response) {
		this.owner = u1;
		this.response = response;
	}

	@Override
	protected Object doInBackground(Object... params) {
		List<UserRole> roleList = response.getRolesList();
		if (roleList != null) {
			for (UserRole role : roleList) {
				// Each role id becomes its own string key set to true; for example, role id 42
				// writes key "42".
				CommonPrefs.putBoolean2("" + role.getId(), true);
			}
		}
		CommonPrefs.putString2("avatar_url", owner.name);
		// The login name is stored only when a username exists and no weiboUser is attached. The
		// history avatar is then updated under the name just saved.
		if (owner.activity.username != null && owner.activity.weiboUser == null) {
			CommonPrefs.putString2("login_username", owner.activity.username);
			HistoryAccountManager.updateUserImg(CommonPrefs.getString2("login_username", null), owner.activity.avatarPath);
		}

		// For the first role, the user id and the full role list replace the app state; otherwise
		// the new roles are appended.
		if (owner.activity.firstRole) {
			ColorfulApplication.setLoginUserId(owner.activity.uid);
			ColorfulApplication.saveUserRoles(roleList);
		} else {
			ColorfulApplication.addRoles(roleList);
		}

		// 保存新建角色头像
		ColorfulApplication.setAvatars(response.getAvatars());

		// 选中第一个角色
		ColorfulApplication.selectRole(roleList.get(0), false);

		// Each invite-interest key carries the uid as a suffix; for example, uid 7 removes
		// invite_interest_name7.
		CommonPrefs.remove2("invite_interest_name" + owner.activity.uid);
		CommonPrefs.remove2("invite_interest_id" + owner.activity.uid);
		CommonPrefs.remove2("invite_interest_operate_type" + owner.activity.uid);

		// 友盟事件
		com.umeng.analytics.MobclickAgent.onEvent(owner.activity, "CreateRole", null, 1);

		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		// Runs on the UI thread after doInBackground returns, so dialog and activity calls belong
		// here rather than in the background step.
		CreateRoleActivity.pendingCreate = true;
		owner.activity.dismissProgress();
		owner.activity.setResult(Activity.RESULT_OK);
		Intent intent = new Intent(owner.activity, MainActivity.class);
		owner.activity.startActivity(intent);
		owner.activity.finish();
	}

}
