/*
 * Drives Weibo sign-in for a login screen. The constructor wires the Weibo auth object to the
 * login button. A Weibo token then goes to registerWeiboUser, whose callback either fetches the
 * Weibo profile for a user with no roles or runs LoadRolesTask. Role loading and role switching
 * are requests run through the activity, and finishFirstLogin ends the flow by clearing the
 * first-login flag and opening the main screen. Fields such as activity, uid, profileFetcher and
 * rolesTask are package-visible so the helper callbacks can read and set them.
 */
package im.velnetro.colorful.share;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.FriendsAllCall;
import com.velnetro.api.request.FriendsAllRequest;
import com.velnetro.api.request.RegisterV2CreateWeibouserRequest;
import com.velnetro.api.request.RegisterV2CreateWeibouserTask;
import com.velnetro.api.request.UsersUseRolesUpdateRequest;
import com.velnetro.api.request.UsersUseRolesUpdateTask;

import im.velnetro.colorful.activity.BaseActivity;
import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.CryptoUtil;
import im.velnetro.colorful.util.DeviceInfo;
import im.velnetro.colorful.widget.LoginButton;

import java.security.SecureRandom;

/**
 * 新浪微博登录调用接口
 */
public class WeiboLoginManager {
	BaseActivity activity;
	private LoginButton loginButton;
	private com.sina.weibo.sdk.a.a_2 weiboAuth;
	private WeiboAuthListener authHelper = new WeiboAuthListener(this);
	/** 获取微博用户信息的回调 */
	com.sina.weibo.sdk.net.h requestListener = new WeiboAuthListener2(this);
	WeiboProfileFetcher profileFetcher;
	/**
	 * Set by WeiboRegisterCallback for users with no roles and read by WeiboAuthListener2 when it
	 * opens role creation.
	 */
	long uid;// 用户角色使用的uid
	AsyncTask lookupTask;
	AsyncTask rolesTask;

	public WeiboLoginManager(BaseActivity a, LoginButton btn) {
		super();
		activity = a;
		loginButton = btn;
		// Must run after loginButton is assigned, because it hands the auth object to the button.
		initWeiboAuth();
	}

	private void initWeiboAuth() {
		weiboAuth = new com.sina.weibo.sdk.a.a_2(activity, ColorfulApplication.getAppContext()
				.getString(R.string.weibo_key), "http://api.weibo.com/oauth2/default.html", "email");
		// A null button is allowed; in that case only the auth object is built.
		if (loginButton != null)
			loginButton.setWeiboAuthInfo2(weiboAuth, authHelper);
	}

	public void registerWeiboUser(com.sina.weibo.sdk.a.b_2 accessToken) {
		RegisterV2CreateWeibouserRequest request = new RegisterV2CreateWeibouserRequest(
				"");
		request.setDeviceInfo(AppUtils.buildRegisterParams(2));
		request.setLoginName(accessToken.b());
		try {
			// Joins the token's b() value, a fixed marker and a six-digit number from 100000 to
			// 999999; a draw of 0.5 gives (0.5*9+1)*100000 = 550000. If encryption throws, the
			// trace is printed and the request is sent with no password set.
			String encPass = CryptoUtil.encrypt(accessToken.b() + "&ACMEAPP&"
					+ (int) ((new SecureRandom().nextDouble() * 9 + 1) * 100000), "PLACEHOLDER_KEY_");
			request.setPassword(encPass);
		} catch (Exception e) {
			e.printStackTrace();
		}
		request.setRegistImei(new DeviceInfo(activity).getDeviceId().toString());// 设置设备IMEI号
		activity
				.executeRequest(new RegisterV2CreateWeibouserTask(request, new WeiboRegisterCallback(
						this, activity, false, accessToken), new LoginErrorListener(this,
						activity)));
	}

	public void startWeiboLogin() {
		// The stored token is read before it is cleared, so the revoke request still receives it.
		com.sina.weibo.sdk.a.b_2 accessToken = WeiboTokenStore.readToken(activity);
		WeiboRevokeRequest revokeOAuth2 = new WeiboRevokeRequest(activity,
				ColorfulApplication.getAppContext().getString(R.string.weibo_key), accessToken);
		WeiboTokenStore.clearToken(activity);
		revokeOAuth2.revokeAuth(new WeiboRequestListener(this));
	}

	public void loadUserRoles() {
		FriendsAllRequest request = new FriendsAllRequest(ColorfulApplication.getLoginToken());
		activity.executeRequest(
				new FriendsAllCall(request, new FriendsLoadCallback(this, activity, false),
						new RequestErrorCallback(this, activity)), false);
	}

	void selectRole(UserRole role) {
		UsersUseRolesUpdateRequest request = new UsersUseRolesUpdateRequest(
				ColorfulApplication.getLoginToken());
		request.setRoleId(role.getId());
		// Asks the server to switch to the chosen role; AvatarUpdateCallback is given that same
		// role for the success path.
		activity.executeRequest(new UsersUseRolesUpdateTask(request, new AvatarUpdateCallback(this,
				activity, false, role), new LoginFailDismissCallback(this, activity)));
	}

	final void finishFirstLogin() {
		// The flag is written before the main screen starts and this screen finishes.
		CommonPrefs.putBoolean2("first_login", false);
		activity.setResult(Activity.RESULT_OK);
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
