/*
 * On a successful send-code reply, opens VerifyPhoneActivity with the entered number under the
 * "phone" extra and starts it with verifyRequestCode, so BindPhoneActivity's onActivityResult
 * picks up its result.
 */
package im.velnetro.colorful.activity.bindphone;

import android.content.Context;
import android.content.Intent;

import com.velnetro.api.response.UsersBindmobileSendResponse;

import im.velnetro.colorful.network.ResponseCallback;

class BindPhoneSendListener extends ResponseCallback<UsersBindmobileSendResponse> {
    final BindPhoneActivity activity;

    BindPhoneSendListener(BindPhoneActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(UsersBindmobileSendResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            Intent intent = new Intent();
            intent.setClass(activity, VerifyPhoneActivity.class);
            // The number is read from the field again here, so any edit made while the request was
            // in flight is what the next screen receives.
            intent.putExtra("phone", this.activity.phoneInput.getText().toString());
            activity.startActivityForResult(intent, this.activity.verifyRequestCode);
        }
    }
}
