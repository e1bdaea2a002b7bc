/*
 * Handles the server reply to registering with a Weibo token. A reply with neither a last-used
 * role nor a uid counts as a server data failure and shows a toast. An unsuccessful reply clears
 * the login token. A successful reply with no roles stores the token, clears role state and
 * fetches the Weibo profile so a first role can be created. With roles, LoadRolesTask chooses
 * between activating a role and showing a pick dialog.
 */
package im.velnetro.colorful.share;

import android.content.Context;

import com.velnetro.api.response.RegisterV2CreateWeibouserResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;

class WeiboRegisterCallback extends ResponseCallback<RegisterV2CreateWeibouserResponse> {
	final WeiboLoginManager loginManager;
	final com.sina.weibo.sdk.a.b_2 weiboToken;

	WeiboRegisterCallback(WeiboLoginManager loginManager, Context activity2, boolean showProgress2,
			com.sina.weibo.sdk.a.b_2 accessToken) {
		super(activity2, showProgress2);
		this.loginManager = loginManager;
		weiboToken = accessToken;
	}

	@Override
	public void onSuccess(RegisterV2CreateWeibouserResponse response) {
		super.onSuccess(response);
		// Data counts as present when at least one of last-used role and uid is non-null; only
		// both null goes to the failure branch.
		if (!(response.getLastUsedRole() == null && response.getUid() == null)) {
			if (!response.isSuccess()) {
				loginManager.activity.dismissProgress();
				ColorfulApplication.setLoginToken(null);
				return;
			}
			String accessToken = response.getAccessToken();
			CommonPrefs.putString2("login_username", "");
			ColorfulApplication.setLoginUserId(response.getUid());
			if (response.getRoles() == null || response.getRoles().size() == 0) {// 返回没有角色
				ColorfulApplication.setLoginToken(accessToken);
				loginManager.activity.dismissProgress();
				ColorfulApplication.saveUserRoles(null);
				ColorfulApplication.activateRole(null);
				ColorfulApplication.setAvatars(null);
				// Unboxing here needs a non-null uid.
				loginManager.uid = response.getUid().longValue();

				// 新浪登录注册，获取头像
				loginManager.profileFetcher = new WeiboProfileFetcher(loginManager.activity,
						ColorfulApplication.getAppContext().getString(R.string.weibo_key), weiboToken);
				// The token's b() value is parsed as a long; a value that is not a number throws
				// NumberFormatException.
				loginManager.profileFetcher.fetch(Long.parseLong(weiboToken.b()),
						loginManager.requestListener);
				return;
			}
			// 显示角色选择框
			LoadRolesTask task = new LoadRolesTask(this, accessToken, response);
			// Stored on the manager before the task starts.
			loginManager.rolesTask = task;
			AppUtils.executeAsyncTask(task);
		}
		// 服务器返回数据失败
		else {
			loginManager.activity.dismissProgress();
			ColorfulApplication.setLoginToken(null);
			AppUtils.showToastSafe(loginManager.activity, "服务器返回数据失败");

		}
	}

}
