package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.FriendsAllCall;
import com.velnetro.api.request.FriendsAllRequest;
import com.velnetro.api.request.RegisterV2CreateUserRequest;
import com.velnetro.api.request.RegisterV2CreateUserTask;
import com.velnetro.api.request.RegisterV2LoginRequest;
import com.velnetro.api.request.RegisterV2LoginTask;
import com.velnetro.api.request.UsersUseRolesUpdateRequest;
import com.velnetro.api.request.UsersUseRolesUpdateTask;

import im.velnetro.colorful.activity.forgetpassword.ForgetPasswordActivity2;
import im.velnetro.colorful.activity.register.CreateRoleActivity;
import im.velnetro.colorful.activity.register.RegisterActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.HistoryAccount;
import im.velnetro.colorful.db.manager.HistoryAccountManager;
import im.velnetro.colorful.share.QqLoginHelper;
import im.velnetro.colorful.share.WeiboLoginManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.CryptoUtil;
import im.velnetro.colorful.util.DeviceInfo;
import im.velnetro.colorful.util.glide.MaskTransformation;
import im.velnetro.colorful.widget.LoginButton;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.List;

/**
 * 登录页面：手机号/邮箱加密码登录，历史帐号，微博、QQ 登录
 */
public class LoginActivity extends NavigationBarActivity implements View.OnFocusChangeListener {

	EditText usernameEdit;
	EditText passwordEdit;
	ImageView usernameClearImg;
	Button loginButton;
	ImageView arrowImage;
	ImageView avatarImage;
	View historyAccountPanel;
	LinearLayout historyAccountsLayout;
	private ScrollView scrollView;
	private LoginButton weiboLoginButton;
	private WeiboLoginManager weiboLoginManager;
	private QqLoginHelper qqLoginHelper;

	/** 注册成功后的用户 id */
	Long uid;
	AsyncTask accountTask;
	AsyncTask passwordTask;

	/** 1：由注册页面打开 */
	private int from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		setNavigationTitle("登录");
		from = getIntent().getIntExtra("from", 0);

		scrollView = (ScrollView) findViewById(R.id.loginScrollView);
		avatarImage = (ImageView) findViewById(R.id.loginAvatarImg);
		usernameEdit = (EditText) findViewById(R.id.loginUsernameEdt);
		usernameClearImg = (ImageView) findViewById(R.id.loginUsernameClearImg);
		arrowImage = (ImageView) findViewById(R.id.loginHistoryArrowImg);
		historyAccountPanel = findViewById(R.id.loginHistoryPanel);
		historyAccountsLayout = (LinearLayout) findViewById(R.id.loginHistoryAccountsLayout);
		passwordEdit = (EditText) findViewById(R.id.loginPasswordEdt);
		loginButton = (Button) findViewById(R.id.loginBtn);
		weiboLoginButton = (LoginButton) findViewById(R.id.loginWeiboBtn);

		loginButton.setEnabled(false);
		loginButton.setOnClickListener(this);
		usernameClearImg.setOnClickListener(this);
		arrowImage.setOnClickListener(this);
		findViewById(R.id.loginRegisterTv).setOnClickListener(this);
		findViewById(R.id.forgetPasswordTv).setOnClickListener(this);
		findViewById(R.id.loginQqBtn).setOnClickListener(this);
		usernameEdit.addTextChangedListener(new PhoneInputWatcher(this));
		passwordEdit.addTextChangedListener(new PasswordInputWatcher(this));
		usernameEdit.setOnFocusChangeListener(this);
		passwordEdit.setOnFocusChangeListener(this);
		scrollView.setOnTouchListener(new KeyboardDismissTouchListener(this));
		findViewById(R.id.loginContent).setOnTouchListener(new LoginTouchListener(this));

		weiboLoginManager = new WeiboLoginManager(this, weiboLoginButton);
		qqLoginHelper = new QqLoginHelper();

		initHistoryAccounts();

		String username = getIntent().getStringExtra("user_name");
		if (TextUtils.isEmpty(username)) {
			username = CommonPrefs.getString2("login_username", null);
		}
		if (!TextUtils.isEmpty(username)) {
			usernameEdit.setText(username);
			usernameEdit.setSelection(username.length());
		}
		loadAvatar(CommonPrefs.getString2("avatar_url", null));
	}

	private void initHistoryAccounts() {
		historyAccountsLayout.removeAllViews();
		List<HistoryAccount> accounts = HistoryAccountManager.listHistoryAccounts(null);
		if (accounts == null || accounts.size() == 0) {
			arrowImage.setVisibility(View.GONE);
			return;
		}
		arrowImage.setVisibility(View.VISIBLE);
		for (HistoryAccount account : accounts) {
			View itemView = mLayoutInflater.inflate(R.layout.item_history_account, historyAccountsLayout, false);
			((TextView) itemView.findViewById(R.id.account_tv)).setText(account.getPhone());
			Glide.with(this).load(AppUtils.appendImageSizeDp(account.getUserImg(), 40.0F, 40.0F))
					.placeholder(R.drawable.default_circle_head_image).centerCrop()
					.into((ImageView) itemView.findViewById(R.id.avatar));
			ImageView clearImg = (ImageView) itemView.findViewById(R.id.accountClearImg);
			clearImg.setVisibility(View.GONE);
			clearImg.setOnClickListener(new HistoryAccountClickListener(this, account, itemView));
			itemView.setTag(account);
			itemView.setOnClickListener(new HistoryClearClickListener(this));
			itemView.setOnLongClickListener(new HistoryLongClickListener(this));
			historyAccountsLayout.addView(itemView);
		}
	}

	private void showHistoryPanel() {
		historyAccountPanel.setVisibility(View.VISIBLE);
		arrowImage.setImageResource(R.drawable.choose_interest_section_arrow_up);
	}

	final void hideHistoryPanel() {
		setClearButtonsVisible(false);
		historyAccountPanel.setVisibility(View.GONE);
		arrowImage.setImageResource(R.drawable.choose_interest_section_arrow_down);
	}

	/**
	 * 显示或隐藏历史帐号的删除按钮
	 */
	final void setClearButtonsVisible(boolean visible) {
		for (int i = 0; i < historyAccountsLayout.getChildCount(); i++) {
			View clear = historyAccountsLayout.getChildAt(i).findViewById(R.id.accountClearImg);
			if (clear != null) {
				clear.setVisibility(visible ? View.VISIBLE : View.GONE);
			}
		}
	}

	/**
	 * 填入历史帐号（帐号记录的 name 存的是密码）
	 */
	final void fillHistoryAccount(HistoryAccount account) {
		if (account == null) {
			return;
		}
		usernameEdit.setText(account.getPhone());
		usernameEdit.setSelection(usernameEdit.getText().length());
		passwordEdit.setText(account.getName());
		if (!TextUtils.isEmpty(account.getName())) {
			passwordEdit.setTag(account);
		}
		loadAvatar(account.getUserImg());
	}

	final void showDeleteAccountDialog(HistoryAccount account, View itemView) {
		TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setTitle("确定删除帐号 " + account.getPhone() + " 的登录记录？");
		dialog.addButton("取消", new DialogDismissListener3(this, dialog));
		dialog.addButton("删除", new RemoveAccountClickListener(this, dialog, itemView, account));
	}

	final void showConfirmDialog(String message, String phone) {
		TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setTitle(message);
		dialog.addButton("取消", new DialogCancelListener(this, dialog));
		dialog.addButton("注册", new DialogConfirmListener(this, dialog));
	}

	final void loadAvatar(String url) {
		if (TextUtils.isEmpty(url)) {
			avatarImage.setImageResource(R.drawable.default_avatar180);
			return;
		}
		Glide.with(this).load(AppUtils.appendImageSizeDp(url, 60.0F, 60.0F)).placeholder(R.drawable.default_avatar180)
				.centerCrop().bitmapTransform(new Transformation[]{new MaskTransformation(this, R.drawable.mask180)})
				.into(avatarImage);
	}

	private String encryptPassword(String account, String password) {
		try {
			return CryptoUtil.encrypt(account + "&ACME&" + password, getString(R.string.password_encrypt_key));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private void login() {
		AppUtils.hideKeyboard(this);
		String account = usernameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString();
		String encrypted = encryptPassword(account, password);
		if (encrypted == null) {
			AppUtils.showToast(this, "密码加密失败！", 0);
			return;
		}
		RegisterV2LoginRequest request = new RegisterV2LoginRequest("");
		request.setLoginName(account);
		request.setPassword(encrypted);
		request.setDeviceInfo(AppUtils.getRegisterInfo());
		executeRequest(new RegisterV2LoginTask(request, new LoginResponseCallback(this, this, true, account, password),
				new LoginFailureCallback(this, this)));
	}

	/**
	 * 帐号不存在时，用填好的帐号和密码直接注册
	 */
	final void loginByPhone() {
		String account = usernameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString();
		String encrypted = encryptPassword(account, password);
		if (encrypted == null) {
			AppUtils.showToast(this, "密码加密失败！", 0);
			return;
		}
		RegisterV2CreateUserRequest request = new RegisterV2CreateUserRequest("");
		request.setLoginName(account);
		request.setPassword(encrypted);
		request.setType(1);
		request.setRegistImei(new DeviceInfo(this).getDeviceId().toString());
		request.setDeviceInfo(AppUtils.buildRegisterParams(1));
		executeRequest(new RegisterV2CreateUserTask(request, new RegisterCallback(this, this, account, password),
				new LoginErrorCallback(this, this)), false);
	}

	/**
	 * 注册成功，去创建第一个角色
	 */
	final void startCreateRole(long interestId, String interestName) {
		Intent intent = new Intent(this, CreateRoleActivity.class);
		intent.putExtra("extra_uid", uid == null ? 0L : uid.longValue());
		intent.putExtra("extra_username", usernameEdit.getText().toString().trim());
		intent.putExtra("extra_first_role", true);
		if (interestId != 0) {
			intent.putExtra("extra_interest_id", interestId);
			intent.putExtra("extra_interest_name", interestName);
		}
		startActivityForResult(intent, 2);
	}

	/**
	 * 使用选定的角色登录
	 */
	final void loginWithRole(UserRole role) {
		UsersUseRolesUpdateRequest request = new UsersUseRolesUpdateRequest(ColorfulApplication.getLoginToken());
		request.setRoleId(role.getId());
		executeRequest(new UsersUseRolesUpdateTask(request, new RoleSelectCallback(this, this, false, role),
				new LoginFailureCallback(this, this)));
	}

	/**
	 * 角色就绪后读取好友，存好后进入主页
	 */
	final void fetchUserRoles() {
		FriendsAllRequest request = new FriendsAllRequest(ColorfulApplication.getLoginToken());
		executeRequest(new FriendsAllCall(request, new FriendsLoadCallback(this, this, false),
				new SilentErrorCallback(this, this)), false);
	}

	final void onLoginSuccess() {
		CommonPrefs.putBoolean2("first_login", false);
		setResult(Activity.RESULT_OK);
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	private void scrollToBottom() {
		scrollView.postDelayed(new ScrollToBottomTask2(this, scrollView), 180L);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			scrollToBottom();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.loginBtn:
			login();
			return;
		case R.id.loginUsernameClearImg:
			usernameEdit.getText().clear();
			return;
		case R.id.loginHistoryArrowImg:
			if (historyAccountPanel.getVisibility() == View.VISIBLE) {
				hideHistoryPanel();
			} else {
				AppUtils.hideKeyboard(this);
				showHistoryPanel();
			}
			return;
		case R.id.loginRegisterTv:
			if (from == 1) {
				finish();
			} else {
				startActivityForResult(new Intent(this, RegisterActivity.class), 1);
			}
			return;
		case R.id.forgetPasswordTv:
			startActivity(new Intent(this, ForgetPasswordActivity2.class).putExtra("extra_username", usernameEdit.getText().toString().trim()));
			return;
		case R.id.loginQqBtn:
			qqLoginHelper.login(this);
			return;
		default:
			super.onClick(v);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		weiboLoginButton.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && (requestCode == 1 || requestCode == 2)) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		if (accountTask != null) {
			accountTask.cancel(true);
		}
		if (passwordTask != null) {
			passwordTask.cancel(true);
		}
		super.onDestroy();
	}
}
