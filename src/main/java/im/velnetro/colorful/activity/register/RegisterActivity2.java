package im.velnetro.colorful.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.velnetro.api.request.RegisterV2CreateUserRequest;
import com.velnetro.api.request.RegisterV2CreateUserTask;
import com.velnetro.api.request.RegisterV2SendCodeRequest;
import com.velnetro.api.request.RegisterV2SendCodeTask;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CryptoUtil;
import im.velnetro.colorful.util.DeviceInfo;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 注册第二步：填验证码和密码，创建帐号
 */
public class RegisterActivity2 extends NavigationBarActivity implements View.OnFocusChangeListener {

	/** 验证码输入 */
	GridPasswordView passwordInput;
	/** 密码输入 */
	EditText passwordEdit;
	View clearPasswordView;
	Button submitButton;
	TextView sendCodeButton;
	private ScrollView scrollView;

	String account;
	/** 注册成功后的用户 id */
	Long uid;
	int countdownSeconds;
	ScheduledExecutorService countdownExecutor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register2);
		setNavigationTitle("注册");
		account = getIntent().getStringExtra("extra_username");

		scrollView = (ScrollView) findViewById(R.id.register2ScrollView);
		((TextView) findViewById(R.id.register2InfoTv)).setText(account);
		passwordInput = (GridPasswordView) findViewById(R.id.register2CodeView);
		passwordEdit = (EditText) findViewById(R.id.register2PasswordEdt);
		clearPasswordView = findViewById(R.id.register2PasswordClearImg);
		submitButton = (Button) findViewById(R.id.register2SubmitBtn);
		sendCodeButton = passwordInput.getOtherView();

		sendCodeButton.setClickable(true);
		sendCodeButton.setOnClickListener(this);
		submitButton.setEnabled(false);
		submitButton.setOnClickListener(this);
		clearPasswordView.setOnClickListener(this);
		passwordInput.setOnPasswordChangedListener(new PasswordInputListener(this));
		passwordInput.setEditOnFocusChangeListener(this);
		passwordEdit.addTextChangedListener(new RegisterInputWatcher(this));
		passwordEdit.setOnFocusChangeListener(this);
		scrollView.setOnTouchListener(new RegisterHideKeyboardListener(this));

		// 上一步已经发出验证码，这里只开始倒计时
		countdownSeconds = 60;
		sendCodeButton.setEnabled(false);
		countdownExecutor = Executors.newSingleThreadScheduledExecutor();
		startCountdown();
	}

	final void startCountdown() {
		countdownExecutor.scheduleAtFixedRate(new CountdownTask(this), 0L, 1000L, TimeUnit.MILLISECONDS);
	}

	private void resendCode() {
		countdownSeconds = 60;
		sendCodeButton.setEnabled(false);
		RegisterV2SendCodeRequest request = new RegisterV2SendCodeRequest("");
		request.setLoginName(account);
		executeRequest(new RegisterV2SendCodeTask(request, new SendCodeCallback2(this, this),
				new RegisterRequestErrorCallback(this, this)), false);
	}

	private void createUser() {
		AppUtils.hideKeyboard(this);
		String password = passwordEdit.getText().toString();
		String encrypted;
		try {
			encrypted = CryptoUtil.encrypt(account + "&ACME&" + password, getString(R.string.password_encrypt_key));
		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.showToast(this, "密码加密失败！", 0);
			return;
		}
		RegisterV2CreateUserRequest request = new RegisterV2CreateUserRequest("");
		request.setLoginName(account);
		request.setPassword(encrypted);
		request.setVerifyCode(passwordInput.getPassWord());
		request.setRegistImei(new DeviceInfo(this).getDeviceId().toString());
		request.setDeviceInfo(AppUtils.buildRegisterParams(1));
		executeRequest(new RegisterV2CreateUserTask(request, new CreateUserCallback(this, this, account),
				new RegisterCreateErrorCallback(this, this)), false);
	}

	/**
	 * 帐号已创建，去创建第一个角色
	 */
	final void enterInterest(String username, long interestId, String interestName) {
		Intent intent = new Intent(this, CreateRoleActivity.class);
		intent.putExtra("extra_uid", uid == null ? 0L : uid.longValue());
		intent.putExtra("extra_username", username);
		intent.putExtra("extra_first_role", true);
		if (interestId != 0) {
			intent.putExtra("extra_interest_id", interestId);
			intent.putExtra("extra_interest_name", interestName);
		}
		startActivityForResult(intent, 1);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			scrollView.postDelayed(new RegisterActivity2ScrollTask(this, scrollView), 180L);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == sendCodeButton) {
			resendCode();
			return;
		}
		switch (v.getId()) {
		case R.id.register2SubmitBtn:
			createUser();
			return;
		case R.id.register2PasswordClearImg:
			passwordEdit.getText().clear();
			return;
		default:
			super.onClick(v);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		if (countdownExecutor != null) {
			countdownExecutor.shutdownNow();
		}
		super.onDestroy();
	}
}
