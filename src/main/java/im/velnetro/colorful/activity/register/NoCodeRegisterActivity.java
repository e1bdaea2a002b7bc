package im.velnetro.colorful.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.FriendsAllCall;
import com.velnetro.api.request.FriendsAllRequest;
import com.velnetro.api.request.RegisterV2CreateUserRequest;
import com.velnetro.api.request.RegisterV2CreateUserTask;
import com.velnetro.api.request.RegisterV2LoginRequest;
import com.velnetro.api.request.RegisterV2LoginTask;
import com.velnetro.api.request.UsersUseRolesUpdateRequest;
import com.velnetro.api.request.UsersUseRolesUpdateTask;

import im.velnetro.colorful.activity.LoginActivity;
import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.CryptoUtil;
import im.velnetro.colorful.util.DeviceInfo;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * 免验证码注册：填帐号（手机号或邮箱）和密码直接注册，首次启动时打开
 */
public class NoCodeRegisterActivity extends NavigationBarActivity implements View.OnFocusChangeListener {

	EditText usernameEdit;
	EditText passwordEdit;
	Button registerButton;
	View clearButton;
	ScrollView scrollView;

	/** 注册成功后的用户 id */
	Long uid;
	AsyncTask saveContactsTask;
	AsyncTask roleLoadTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_no_code_register);
		setNavigationTitle("注册");
		setNavigationLeftIconVisible(false);
		setNavigationLeftTextVisible(false);
		setNavigationRightText("登录");

		scrollView = (ScrollView) findViewById(R.id.noCodeScrollView);
		usernameEdit = (EditText) findViewById(R.id.noCodeUsernameEdt);
		passwordEdit = (EditText) findViewById(R.id.noCodePasswordEdt);
		clearButton = findViewById(R.id.noCodeUsernameClearImg);
		registerButton = (Button) findViewById(R.id.noCodeRegisterBtn);

		registerButton.setEnabled(false);
		registerButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		usernameEdit.addTextChangedListener(new NoCodePhoneTextWatcher(this));
		passwordEdit.addTextChangedListener(new NoCodePasswordTextWatcher(this));
		usernameEdit.setOnFocusChangeListener(this);
		passwordEdit.setOnFocusChangeListener(this);
		scrollView.setOnTouchListener(new HideKeyboardOnTouchListener(this));
	}

	private String encryptPassword(String account, String password) {
		try {
			return CryptoUtil.encrypt(account + "&ACME&" + password, getString(R.string.password_encrypt_key));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private void register() {
		AppUtils.hideKeyboard(this);
		String username = usernameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString();
		String encrypted = encryptPassword(username, password);
		if (encrypted == null) {
			AppUtils.showToast(this, "密码加密失败！", 0);
			return;
		}
		RegisterV2CreateUserRequest request = new RegisterV2CreateUserRequest("");
		request.setLoginName(username);
		request.setPassword(encrypted);
		request.setType(1);
		request.setRegistImei(new DeviceInfo(this).getDeviceId().toString());
		request.setDeviceInfo(AppUtils.buildRegisterParams(1));
		executeRequest(new RegisterV2CreateUserTask(request, new NoCodeCreateUserCallback(this, this, username, password),
				new NoCodeCreateUserErrorListener(this, this)), false);
	}

	/**
	 * 注册成功，去创建第一个角色
	 */
	final void goToNextStep(long interestId, String interestName) {
		Intent intent = new Intent(this, CreateRoleActivity.class);
		intent.putExtra("extra_uid", uid == null ? 0L : uid.longValue());
		intent.putExtra("extra_username", usernameEdit.getText().toString().trim());
		intent.putExtra("extra_first_role", true);
		if (interestId != 0) {
			intent.putExtra("extra_interest_id", interestId);
			intent.putExtra("extra_interest_name", interestName);
		}
		startActivityForResult(intent, 5);
	}

	/**
	 * 帐号已注册，询问是否直接登录
	 */
	final void showAccountExistDialog(String message, String username) {
		TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setTitle(message);
		dialog.addButton("取消", new NoCodeDismissDialogListener(this, dialog));
		dialog.addButton("登录", new NoCodeDialogConfirmListener(this, dialog));
	}

	/**
	 * 用填好的帐号和密码登录
	 */
	final void onConfirmClicked() {
		String username = usernameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString();
		String encrypted = encryptPassword(username, password);
		if (encrypted == null) {
			AppUtils.showToast(this, "密码加密失败！", 0);
			return;
		}
		RegisterV2LoginRequest request = new RegisterV2LoginRequest("");
		request.setLoginName(username);
		request.setPassword(encrypted);
		request.setDeviceInfo(AppUtils.getRegisterInfo());
		executeRequest(new RegisterV2LoginTask(request, new NoCodeLoginCallback(this, this, true, username, password),
				new NoCodeLoginFailureListener(this, this)));
	}

	/**
	 * 使用选定的角色登录
	 */
	final void switchRole(UserRole role) {
		UsersUseRolesUpdateRequest request = new UsersUseRolesUpdateRequest(ColorfulApplication.getLoginToken());
		request.setRoleId(role.getId());
		executeRequest(new UsersUseRolesUpdateTask(request, new SwitchRoleCallback(this, this, false, role),
				new NoCodeLoginErrorListener(this, this)));
	}

	/**
	 * 登录成功后读取好友，存好后进入主页
	 */
	final void onLoginSuccess() {
		FriendsAllRequest request = new FriendsAllRequest(ColorfulApplication.getLoginToken());
		executeRequest(new FriendsAllCall(request, new FriendsLoadCallback(this, this, false),
				new NoCodeRegisterErrorListener(this, this)), false);
	}

	final void onContactsSaved() {
		CommonPrefs.putBoolean2("first_login", false);
		setResult(Activity.RESULT_OK);
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	public void onNavigationRightClick() {
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			scrollView.postDelayed(new NoCodeScrollToBottomTask(this), 180L);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.noCodeRegisterBtn:
			register();
			return;
		case R.id.noCodeUsernameClearImg:
			usernameEdit.getText().clear();
			return;
		default:
			super.onClick(v);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		if (saveContactsTask != null) {
			saveContactsTask.cancel(true);
		}
		if (roleLoadTask != null) {
			roleLoadTask.cancel(true);
		}
		super.onDestroy();
	}
}
