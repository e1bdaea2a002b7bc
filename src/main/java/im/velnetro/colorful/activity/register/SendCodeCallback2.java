/*
 * Reacts to the send-code response for registration. On success it tells the user where the code
 * went and starts the activity's countdown on a new single-thread scheduler. On failure it only
 * re-enables the send button.
 */
package im.velnetro.colorful.activity.register;

import android.content.Context;

import com.velnetro.api.response.RegisterV2SendCodeResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

import java.util.concurrent.Executors;

class SendCodeCallback2 extends ResponseCallback<RegisterV2SendCodeResponse> {

    final RegisterActivity2 activity;

    SendCodeCallback2(RegisterActivity2 activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegisterV2SendCodeResponse response) {
        super.onSuccess(response);

        if (response.isSuccess()) {
            // An account containing "@" is treated as an email address; a null account or one
            // without "@" gets the phone toast.
            if (activity.account != null && activity.account.contains("@")) {
                AppUtils.showToastSafe(activity, "验证码已发送到邮箱：" + activity.account + "，如果长时间没有收到邮件，请检查是否被当做垃圾邮件过滤。");
            } else {
                AppUtils.showToastSafe(activity, "验证码已经发送到手机：+86 " + activity.account);
            }
            // A new executor is assigned just before startCountdown, so each successful send gets
            // its own scheduler.
            activity.countdownExecutor = Executors.newSingleThreadScheduledExecutor();
            activity.startCountdown();
        } else {
            // This mirrors what the error callback does for failed requests.
            activity.sendCodeButton.setEnabled(true);
        }
    }
}
