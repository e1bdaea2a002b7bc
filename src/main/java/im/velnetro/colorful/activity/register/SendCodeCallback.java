/*
 * Handles the reply to a verification-code request on the register screen. On success it opens
 * RegisterActivity2 for the same username with request code 1. Error code 5 shows the
 * account-exists dialog, and every failure is logged with its code and message.
 */
package im.velnetro.colorful.activity.register;

import android.content.Context;
import android.content.Intent;

import com.velnetro.api.response.RegisterV2SendCodeResponse;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;

class SendCodeCallback extends ResponseCallback<RegisterV2SendCodeResponse> {

    final RegisterActivity activity;
    final String userName;

    SendCodeCallback(RegisterActivity registeractivity, Context context,
                     String s) {
        super(context);
        activity = registeractivity;
        userName = s;
    }

    @Override
    public void onSuccess(RegisterV2SendCodeResponse registerv2sendcoderesponse) {
        super.onSuccess(registerv2sendcoderesponse);
        if (registerv2sendcoderesponse.isSuccess()) {
            Intent intent = new Intent(activity, RegisterActivity2.class);
            intent.putExtra("extra_username", userName);
            activity.startActivityForResult(intent, 1);
        } else {
            // The error code is compared as the string 5; any other code shows no dialog and only
            // writes the log line.
            if ("5".equals(registerv2sendcoderesponse.getErrorCode())) {
                String s = activity.getString(R.string.account_exist);
                activity.showAccountExistDialog(s, userName);
            }
            LogUtil.log("mm" ,  (new StringBuilder()).append("code = ").append(registerv2sendcoderesponse.getErrorCode()).append(" msg = ").append(registerv2sendcoderesponse.getSubMsg()).toString());
        }
    }
}
