/*
 * Resolves which role to use after a registration answer that carries roles. The background step
 * saves the token, roles and avatars, and looks for the last-used role. The UI step then either
 * loads friends or, when that role is frozen, offers the other roles or a way to create a new one.
 */
package im.velnetro.colorful.share;

import android.os.AsyncTask;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.RegisterV2CreateQquserResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.List;

final class RoleLoadTask extends AsyncTask {

	final QqRegisterCallback callback;
	final String accessToken;
	final RegisterV2CreateQquserResponse response;
	
	RoleLoadTask(QqRegisterCallback callback, String accessToken, RegisterV2CreateQquserResponse response) {
		this.callback = callback;
		this.accessToken = accessToken;
		this.response = response;
	}
	
	@Override
	protected List<UserRole> doInBackground(Object... arg0) {
		AppUtils.saveFirstLoginTime(System.currentTimeMillis());
		ColorfulApplication.setLoginToken(accessToken);
		ColorfulApplication.saveUserRoles(response.getRoles());
		ColorfulApplication.setAvatars(response.getAvatars());
		UserRole inactivatedRole = null;
		// Roles are matched by id against getLastUsedRole, and the first match also saves its
		// image path as avatar_url. With no match, inactivatedRole stays null and
		// activateRole(null) is called below.
		for (UserRole userRole : response.getRoles()) {
			if (userRole.getId().longValue() == response.getLastUsedRole().longValue()) {
				inactivatedRole = userRole;
				CommonPrefs.putString2("avatar_url", userRole.getImgPath());
				break;
			}
		}
		// 上次使用的角色已冻结时返回全部角色，由界面提示选择
		List<UserRole> roles;
		// Returning the full list tells the UI step to prompt. Returning null means the role, or
		// null, has already been activated and friends can load.
		if (inactivatedRole != null && inactivatedRole.getStatus() != null && inactivatedRole.getStatus().intValue() == 2) {
			roles = response.getRoles();
		} else {
			ColorfulApplication.activateRole(inactivatedRole);
			roles = null;
		}
		return roles;
	}

	@Override
	protected void onPostExecute(Object result) {
		showRoleDialogs((List<UserRole>) result);
	}
	
	protected void showRoleDialogs(List<UserRole> inactivatedRole) {
		if (inactivatedRole == null) {
			callback.helper.loadFriends();
		} else {
			// Clears any active role before prompting; the user's pick then activates a role
			// through UseRoleCallback.
			ColorfulApplication.activateRole(null);
			TextButtonsDialog dialog = null;
			CommonListDialogBuilder listDialogBuilder = null;
			// The picker is created on the first role not in status 2, so it appears only if at
			// least one role can be chosen.
			for (final UserRole userRole : inactivatedRole) {
				if (userRole.getStatus() != null && userRole.getStatus().intValue() == 2) {
					continue;
				}
				if (listDialogBuilder == null) {
				    listDialogBuilder = new CommonListDialogBuilder().show(callback.helper.activity);
				}
				listDialogBuilder.addItem(userRole.getNickname() + "（" + userRole.getInterestName() + "）", new RoleClickListener2(this, listDialogBuilder, userRole));
		    }
			if (listDialogBuilder != null) {
				listDialogBuilder.setTitleText("角色被冻结，请选择以下未冻结角色登录");
			} else {
				dialog = new TextButtonsDialog().show(callback.helper.activity);
				dialog.setCanceledOnTouchOutside(false);
				// Reaching here means every role has status 2. With three such roles the header
				// states the count 3; with one it uses the singular wording.
				if (inactivatedRole.size() == 1) {
					dialog.setHeader("你的角色已被冻结，请重新创建角色");
				} else {
					dialog.setHeader("你的" + inactivatedRole.size() + "个角色均已被冻结，请重新创建角色");
				}
				dialog.setTitle("如果要使用原来的角色请先申请解冻角色");
				dialog.addButton("确定", new CreateRoleClickListener2(this, dialog));
			}
			callback.helper.activity.dismissProgress();
		}
	}
	
}
