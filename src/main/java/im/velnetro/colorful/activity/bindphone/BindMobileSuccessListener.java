/*
 * Completes phone binding when the bind request succeeds: it shows a toast, returns the activity's
 * starting intent as RESULT_OK data and closes the activity.
 */
package im.velnetro.colorful.activity.bindphone;

import android.app.Activity;
import android.content.Context;

import com.velnetro.api.response.UsersMobileBindResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class BindMobileSuccessListener extends ResponseCallback<UsersMobileBindResponse> {
    final VerifyPhoneActivity activity;

    BindMobileSuccessListener(VerifyPhoneActivity activity,Context context) {
        super(context);
        this.activity =activity;
    }

    @Override
    public void onSuccess(UsersMobileBindResponse response) {
        super.onSuccess(response);
        // A reply that is not successful only gets the base handling, so the user can try again on
        // the same screen.
        if (response.isSuccess()) {
            AppUtils.showToastSafe(activity, "绑定成功 ");
            this.activity.setResult(Activity.RESULT_OK, this.activity.hostIntent);
            this.activity.finish();
        }
    }
}
