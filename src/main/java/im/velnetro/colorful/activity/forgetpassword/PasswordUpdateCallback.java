package im.velnetro.colorful.activity.forgetpassword;

import android.content.Context;
import android.text.TextUtils;

import com.velnetro.api.response.PasswordForgetUpdateResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class PasswordUpdateCallback extends ResponseCallback<PasswordForgetUpdateResponse> {

	final ForgetPasswordActivity2 activity;

	PasswordUpdateCallback(ForgetPasswordActivity2 activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(PasswordForgetUpdateResponse response) {
		super.onSuccess(response);
		if (response.isSuccess()) {
			AppUtils.showToastSafe(activity, "密码修改成功");
			activity.finish();
		} else {
			AppUtils.showToastSafe(activity, TextUtils.isEmpty(response.getSubMsg()) ? "密码修改失败" : response.getSubMsg());
		}
	}
}
