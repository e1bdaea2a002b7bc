/*
 * Drives QQ sign-in for an activity. login stores the activity, shows its progress indicator and
 * starts QQ authorization with a listener that holds this helper. registerQqUser, fetchUserInfo,
 * useRole and loadFriends each build a request or query whose callback objects also receive this
 * helper, and enterMain closes the flow. The activity field is set only in login, so login must
 * run before any other method here, since they all dereference it.
 */
package im.velnetro.colorful.share;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.velnetro.api.request.FriendsAllCall;
import com.velnetro.api.request.FriendsAllRequest;
import com.velnetro.api.request.RegisterV2CreateQquserRequest;
import com.velnetro.api.request.RegisterV2CreateQquserTask;
import com.velnetro.api.request.UsersUseRolesUpdateRequest;
import com.velnetro.api.request.UsersUseRolesUpdateTask;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.activity.BaseActivity;
import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.CryptoUtil;
import im.velnetro.colorful.util.DeviceInfo;

import java.security.SecureRandom;

public class QqLoginHelper {
	
	public static String logTag = "QQLoginUtils";
	
	/**
	 * Static, so it is shared by every helper instance and overwritten on each login call.
	 */
	public static String appId;
	
	BaseActivity activity;
	
	com.tencent.tauth.c_2 tencentAuth;
	
	String accessToken;
	
	String openId;
	
	AsyncTask rolesTask;
	
	AsyncTask friendsTask;
	
	public void login(BaseActivity activity2) {
		this.activity = activity2;
		activity2.showProgress();
		appId = activity2.getString(R.string.qq_key);
		// The same appId string is passed both to create the auth object and, through the static
		// field, to anything reading it afterwards.
		tencentAuth = com.tencent.tauth.c_2.a(appId, activity2.getApplicationContext());
		// 发起QQ授权登录，并申请所需权限
		tencentAuth.a(activity2, "get_info,get_simple_userinfo,get_user_info,add_t", new QqAuthListener(this));
	}

	/**
	 * Registers a new account for the authorized QQ user, with the password and device id built
	 * locally; the reply goes to the register callbacks together with qqAuth.
	 */
	public void registerQqUser(com.tencent.connect.b.w qqAuth) {
		RegisterV2CreateQquserRequest registerV2CreateWeibouserRequest = new RegisterV2CreateQquserRequest("");
		registerV2CreateWeibouserRequest.setDeviceInfo(AppUtils.buildRegisterParams(3));
		registerV2CreateWeibouserRequest.setLoginName(qqAuth.d());
		// 密码：登录名接上分隔串和一个6位随机数后加密生成
		try {
			// The random part always has six digits: nextDouble in [0,1) times 9 plus 1 lies in
			// [1,10), times 100000 gives [100000,1000000), and the int cast yields 100000 to
			// 999999; for example 0.5 gives 5.5 and then 550000.
			String pwd = CryptoUtil.encrypt(
					qqAuth.d() + "&ACMEAPP&"
							+ (int) ((new SecureRandom().nextDouble() * 9.0 + 1.0) * 100000.0),
					activity.getString(R.string.password_encrypt_key));
			registerV2CreateWeibouserRequest.setPassword(pwd);
		} catch (Exception e) {
			e.printStackTrace();
		}

		registerV2CreateWeibouserRequest.setRegistImei(new DeviceInfo(activity)
				.getDeviceId().toString());
		RegisterV2CreateQquserTask registerV2CreateWeibouserCall = new RegisterV2CreateQquserTask(
				registerV2CreateWeibouserRequest, new QqRegisterCallback(this, activity, false, qqAuth), new QqRegisterErrorCallback(
						this, activity));
		activity.executeRequest(registerV2CreateWeibouserCall);
	}
	
	/**
	 * Only qqAuth and uid are handed on to the user-info callback.
	 */
	final void fetchUserInfo(final com.tencent.connect.b.w qqAuth, final long uid, String screenName,
			long created_at, String avatarLarge) {
        com.tencent.connect.a_2 mInfo = new com.tencent.connect.a_2(activity.getApplicationContext(), qqAuth);
         mInfo.a(new QqUserInfoCallback(this, qqAuth,uid));
	}
	
	/**
	 * Sends the chosen role's id with the current login token; the role itself also goes to the
	 * success callback.
	 */
	void useRole(final UserRole role) {
		UsersUseRolesUpdateRequest usersUseRolesUpdateRequest = new UsersUseRolesUpdateRequest(
				ColorfulApplication.getLoginToken());
		usersUseRolesUpdateRequest.setRoleId(role.getId());
		UsersUseRolesUpdateTask usersUseRolesUpdateCall = new UsersUseRolesUpdateTask(
				usersUseRolesUpdateRequest, new UseRoleCallback(this, activity, false,role), new UseRoleErrorCallback(this, activity));
		activity.executeRequest(usersUseRolesUpdateCall);
	}
	
	public void loadFriends() {
		FriendsAllRequest friendsAllRequest = new FriendsAllRequest(
				ColorfulApplication.getLoginToken());
		FriendsAllCall friendsAllCall = new FriendsAllCall(friendsAllRequest, new FriendsCallback(this, activity, false),
				new FriendsErrorCallback(this, activity));
		activity.executeRequest(friendsAllCall, false);
	}
	
	/**
	 * Clearing first_login, setting RESULT_OK and then finishing means the caller sees success and
	 * Back does not return to this activity.
	 */
	final void enterMain() {
		CommonPrefs.putBoolean2("first_login", false);
		activity.setResult(Activity.RESULT_OK);
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
	
}
