/*
 * Handles the resend-code reply in VerifyPhoneActivity. A successful reply shows the formatted
 * number in the info text and, once firstSend is false, a toast naming the number; an unsuccessful
 * one shows a failure message.
 */
package im.velnetro.colorful.activity.bindphone;

import android.content.Context;

import com.velnetro.api.response.UsersBindmobileSendResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.PhoneUtil;

class SendCodeSuccessListener extends ResponseCallback<UsersBindmobileSendResponse> {
    final VerifyPhoneActivity activity;

    SendCodeSuccessListener(VerifyPhoneActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(UsersBindmobileSendResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            this.activity.phoneInfoText.setText("+86    "
                    + PhoneUtil.formatPhone(this.activity.phone));
            if (!this.activity.firstSend)
                AppUtils.showToastSafe(this.activity, "验证码已经发送到手机：+86 "
                        + this.activity.phone);
        } else {
            this.activity.phoneInfoText.setText("发送验证码失败");
        }
        // Both branches restart the countdown from the 120 seconds set in resendCode, so the
        // resend view is enabled again when it ends, whatever the result.
        this.activity.firstSend = false;
        this.activity.startCountdown();
    }
}
