package im.velnetro.colorful.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.velnetro.api.request.RegisterV2SendCodeRequest;
import com.velnetro.api.request.RegisterV2SendCodeTask;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * 注册第一步：填帐号（手机号或邮箱），发送验证码
 */
public class RegisterActivity extends NavigationBarActivity implements View.OnFocusChangeListener {

	private EditText usernameEdit;
	private ScrollView scrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		setNavigationTitle("注册");

		scrollView = (ScrollView) findViewById(R.id.registerScrollView);
		usernameEdit = (EditText) findViewById(R.id.registerUsernameEdt);
		Button nextButton = (Button) findViewById(R.id.registerNextBtn);
		nextButton.setOnClickListener(this);
		findViewById(R.id.registerUsernameClearImg).setOnClickListener(this);
		usernameEdit.setOnFocusChangeListener(this);
		scrollView.setOnTouchListener(new RegisterTouchListener(this));
	}

	private void sendVerifyCode() {
		AppUtils.hideKeyboard(this);
		String userName = usernameEdit.getText().toString().trim();
		boolean isPhone = userName.matches("[0-9]+");
		if ((isPhone && userName.length() != 11) || (!isPhone && (!userName.contains("@")
				|| userName.startsWith("@") || userName.endsWith("@")))) {
			AppUtils.showToastSafe(this, "请输入正确的手机号或邮箱");
			return;
		}
		RegisterV2SendCodeRequest request = new RegisterV2SendCodeRequest("");
		request.setLoginName(userName);
		executeRequest(new RegisterV2SendCodeTask(request, new SendCodeCallback(this, this, userName),
				new RegisterErrorListener(this, this)), false);
	}

	/**
	 * 帐号已注册，询问是否去登录
	 */
	final void showAccountExistDialog(String message, String userName) {
		TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setTitle(message);
		dialog.addButton("取消", new RegisterDismissDialogListener(this, dialog));
		dialog.addButton("去登录", new RegisterLoginRedirectListener(this, dialog, userName));
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			scrollView.postDelayed(new RegisterScrollToBottomTask(this, scrollView), 180L);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.registerNextBtn:
			sendVerifyCode();
			return;
		case R.id.registerUsernameClearImg:
			usernameEdit.getText().clear();
			return;
		default:
			super.onClick(v);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}
}
