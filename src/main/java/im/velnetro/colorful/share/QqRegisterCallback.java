/*
 * Handles the server's answer to the QQ registration request and chooses the next step. An answer
 * with neither a uid nor a last-used role, or an unsuccessful answer, clears the login token and
 * shows a toast. A successful answer records the uid and then does one of two things. With roles,
 * it resolves them in RoleLoadTask. With no roles, it stores the token, clears role state and
 * fetches the QQ profile for role creation.
 */
package im.velnetro.colorful.share;

import android.content.Context;

import com.velnetro.api.response.RegisterV2CreateQquserResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;

final class QqRegisterCallback extends ResponseCallback<RegisterV2CreateQquserResponse> {

	final QqLoginHelper helper;
	final com.tencent.connect.b.w qqAuth;
	
	QqRegisterCallback(QqLoginHelper helper, Context context, boolean showProgress, com.tencent.connect.b.w qqAuth) {
	    super(context, showProgress);
	    this.helper = helper;
	    this.qqAuth = qqAuth;
    }
	
    @Override
	public void onResponse(RegisterV2CreateQquserResponse response) {
		super.onResponse(response);
		if (response.getLastUsedRole() == null && response.getUid() == null) {
			helper.activity.dismissProgress();
			ColorfulApplication.setLoginToken(null);
			AppUtils.showToastSafe(helper.activity, "服务器返回数据失败");
			return;
		}
		if (!response.isSuccess()) {
			helper.activity.dismissProgress();
			ColorfulApplication.setLoginToken(null);
			AppUtils.showToastSafe(ColorfulApplication.getAppContext(), "登录失败");
		} else {
			String accessToken = response.getAccessToken();
			CommonPrefs.putString2("login_username", "");
			ColorfulApplication.setLoginUserId(response.getUid());
			// A null role list and an empty one both take the no-roles branch. In that branch the
			// uid is unboxed to long for fetchUserInfo.
			if (response.getRoles() != null && response.getRoles().size() != 0) {
				helper.rolesTask = new RoleLoadTask(this, accessToken, response);
				AppUtils.executeAsyncTask(helper.rolesTask);
			} else {
				ColorfulApplication.setLoginToken(accessToken);
				ColorfulApplication.saveUserRoles(null);
				ColorfulApplication.activateRole(null);
				ColorfulApplication.setAvatars(null);
				long uid = response.getUid();
				helper.fetchUserInfo(qqAuth, uid, "", 0, null);
			}
		}
	}
    
}
