/*
 * Runs after a Weibo registration reply that carries roles. Off the UI thread it stores the login
 * time, token, roles and avatars, then looks for the role whose id equals the reply's last used
 * role. If that role was not found or is not frozen, it is activated and null is passed on, so the
 * UI step asks the manager to load roles. Otherwise the full role list goes on, and the UI step
 * lists each unfrozen role in a pick dialog. When every role is frozen, it instead shows a dialog
 * that leads to role creation.
 */
package im.velnetro.colorful.share;

import android.os.AsyncTask;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.RegisterV2CreateWeibouserResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.List;

class LoadRolesTask extends AsyncTask {
	final WeiboRegisterCallback callback;
	final String accessToken;
	final RegisterV2CreateWeibouserResponse response;

	LoadRolesTask(WeiboRegisterCallback callback2, String accessToken2,
			RegisterV2CreateWeibouserResponse response2) {
		super();
		callback = callback2;
		accessToken = accessToken2;
		response = response2;
	}

	/**
	 * Runs on the background thread. The return value is the contract with showRoleDialogs: null
	 * means a role was activated, and a list means the user must choose.
	 */
	protected List<UserRole> loadRoles(Object... arg0) {
		AppUtils.saveFirstLoginTime(System.currentTimeMillis());
		ColorfulApplication.setLoginToken(accessToken);
		ColorfulApplication.saveUserRoles(response.getRoles());
		ColorfulApplication.setAvatars(response.getAvatars());
		UserRole lastUsedRole = null;// 最后登陆到的角色
		for (UserRole r : response.getRoles()) {
			// Unboxes both ids before comparing, so equal values match even when the Long objects
			// differ.
			if (r.getId().longValue() == response.getLastUsedRole().longValue()) {
				lastUsedRole = r;
				CommonPrefs.putString2("avatar_url", lastUsedRole.getImgPath());
				break;
			}
		}
		List<UserRole> newRoles = null;
		// Also taken when no id matched, so activateRole can receive null here.
		if (lastUsedRole == null || lastUsedRole.getStatus() == null
				|| lastUsedRole.getStatus().intValue() != 2) {// 如果没冻结
			ColorfulApplication.activateRole(lastUsedRole);
		} else {
			newRoles = response.getRoles();
		}
		return newRoles;
	}

	/**
	 * Runs on the UI thread with the value loadRoles returned.
	 */
	protected void showRoleDialogs(List<UserRole> result) {
		if (result == null) {
			callback.loginManager.loadUserRoles();// 最后使用的角色未冻结
		} else {
			// Clears the active role while the user picks, so the frozen last-used role is not
			// left active.
			ColorfulApplication.activateRole(null);
			CommonListDialogBuilder dialog = null;
			for (UserRole r : result) {// 列出未冻结的角色
				if (r.getStatus() == null || r.getStatus().intValue() != 2) {// 如果没冻结
					// The dialog is built on the first unfrozen role, so a null dialog after the
					// loop means every role had status 2.
					if (dialog == null) {
						dialog = new CommonListDialogBuilder()
								.show(callback.loginManager.activity);
					}
					dialog.addItem(r.getNickname() + "（" + r.getInterestName() + "）",
							new RoleClickListener(this, dialog, r));
				}
			}
			if (dialog != null) {// 如果有没冻结的角色
				dialog.setTitleText("角色被冻结，请选择以下未冻结角色登录");
			} else {// 如果全都被冻结
				TextButtonsDialog dialog1 = new TextButtonsDialog()
						.show(callback.loginManager.activity);
				dialog1.setCanceledOnTouchOutside(false);

				// One frozen role gets the singular header; with 3 roles the header names the
				// count 3.
				if (result.size() == 1) {
					dialog1.setHeader("你的角色已被冻结，请重新创建角色");
				} else {
					dialog1.setHeader("你的" + result.size() + "个角色均已被冻结，请重新创建角色");
				}
				dialog1.setTitle("如果要使用原来的角色请先申请解冻角色");
				dialog1.addButton("确定", new CreateRoleClickListener(this, dialog1));
			}
			// Only this branch dismisses the progress indicator here; the null branch leaves it to
			// the role-loading request.
			callback.loginManager.activity.dismissProgress();
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadRoles(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// Raw cast back to the list that doInBackground produced; null passes through unchanged.
		showRoleDialogs((List) result);
	}
}
