package im.velnetro.colorful.activity.forgetpassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jungly.gridpasswordview.GridPasswordView;
import com.velnetro.api.request.ForgetV2SendCodeCall;
import com.velnetro.api.request.ForgetV2SendCodeRequest;
import com.velnetro.api.request.PasswordForgetUpdateCall;
import com.velnetro.api.request.PasswordForgetUpdateRequest;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.CryptoUtil;

/**
 * 修改密码：向帐号发送验证码，填验证码和新密码
 */
public class ForgetPasswordActivity2 extends NavigationBarActivity {

	String account;
	TextView sendCodeView;
	int countdownSeconds;
	private GridPasswordView codeView;
	private EditText passwordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password2);
		setNavigationTitle("修改密码");

		CharSequence username = getIntent().getCharSequenceExtra("extra_username");
		account = !TextUtils.isEmpty(username) ? username.toString() : CommonPrefs.getString2("login_username", "");
		((TextView) findViewById(R.id.forgetAccountTv)).setText(account);
		codeView = (GridPasswordView) findViewById(R.id.forgetCodeView);
		passwordEdit = (EditText) findViewById(R.id.forgetPasswordEdt);
		sendCodeView = codeView.getOtherView();
		sendCodeView.setClickable(true);
		sendCodeView.setText("发送验证码");
		sendCodeView.setOnClickListener(this);
		findViewById(R.id.forgetPasswordClearImg).setOnClickListener(this);
		findViewById(R.id.forgetOkBtn).setOnClickListener(this);

		if (getIntent().getBooleanExtra("extra_auto_send_verify_code", false)) {
			sendVerifyCode();
		}
	}

	private void sendVerifyCode() {
		if (TextUtils.isEmpty(account)) {
			AppUtils.showToastSafe(this, "帐号错误");
			return;
		}
		sendCodeView.setEnabled(false);
		ForgetV2SendCodeRequest request = new ForgetV2SendCodeRequest("");
		request.setLoginName(account);
		executeRequest(new ForgetV2SendCodeCall(request, new ForgetSendCodeCallback(this, this), new ErrorCallback(this) {
			@Override
			public void onError(VolleyError error) {
				super.onError(error);
				sendCodeView.setEnabled(true);
			}
		}), false);
	}

	final void startCountdown() {
		countdownSeconds = 120;
		sendCodeView.setEnabled(false);
		sendCodeView.post(new ForgetCountdownTask(this));
	}

	private void updatePassword() {
		AppUtils.hideKeyboard(this);
		String verifyCode = codeView.getPassWord();
		String password = passwordEdit.getText().toString();
		if (verifyCode.length() < 4) {
			AppUtils.showToastSafe(this, "请输入验证码");
			return;
		}
		if (password.length() < 6) {
			AppUtils.showToastSafe(this, "密码至少6位");
			return;
		}
		PasswordForgetUpdateRequest request = new PasswordForgetUpdateRequest("");
		request.setMobile(account);
		request.setVerifyCode(verifyCode);
		try {
			request.setPassword(CryptoUtil.encrypt(account + "&ACME&" + password, getString(R.string.password_encrypt_key)));
		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.showToast(this, "密码加密失败！", 0);
			return;
		}
		executeRequest(new PasswordForgetUpdateCall(request, new PasswordUpdateCallback(this, this), new ErrorCallback(this)),
				false);
	}

	@Override
	public void onClick(View v) {
		if (v == sendCodeView) {
			sendVerifyCode();
			return;
		}
		switch (v.getId()) {
		case R.id.forgetOkBtn:
			updatePassword();
			return;
		case R.id.forgetPasswordClearImg:
			passwordEdit.getText().clear();
			return;
		default:
			super.onClick(v);
		}
	}
}
