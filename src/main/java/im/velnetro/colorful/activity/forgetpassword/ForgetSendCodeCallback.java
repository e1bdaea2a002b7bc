package im.velnetro.colorful.activity.forgetpassword;

import android.content.Context;
import android.text.TextUtils;

import com.velnetro.api.response.ForgetV2SendCodeResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class ForgetSendCodeCallback extends ResponseCallback<ForgetV2SendCodeResponse> {

	final ForgetPasswordActivity2 activity;

	ForgetSendCodeCallback(ForgetPasswordActivity2 activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(ForgetV2SendCodeResponse response) {
		super.onSuccess(response);
		if (response.isSuccess()) {
			if (activity.account.contains("@")) {
				AppUtils.showToastSafe(activity, "验证码已发送到邮箱：" + activity.account);
			} else {
				AppUtils.showToastSafe(activity, "验证码已经发送到手机：+86 " + activity.account);
			}
			activity.startCountdown();
		} else {
			activity.sendCodeView.setEnabled(true);
			AppUtils.showToastSafe(activity, TextUtils.isEmpty(response.getSubMsg()) ? "发送验证码失败" : response.getSubMsg());
		}
	}
}
