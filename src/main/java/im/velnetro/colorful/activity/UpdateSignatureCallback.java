/*
 * On a successful signature update, hands the new signature back to the caller under
 * "extra_signature" with RESULT_OK and closes the screen. On failure nothing happens beyond the
 * base callback, and the screen stays open.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velnetro.api.response.RolesUpdateSignatureResponse;

import im.velnetro.colorful.network.ResponseCallback;

class UpdateSignatureCallback extends ResponseCallback<RolesUpdateSignatureResponse> {
    final EditSignatureActivity activity;
    final String signature;

    UpdateSignatureCallback(EditSignatureActivity activity, Context context, String signature) {
        super(context);
        this.activity = activity;
        this.signature = signature;
    }

    @Override
    public void onSuccess(RolesUpdateSignatureResponse t) {
        super.onSuccess(t);
        if (t.isSuccess()) {
            // The extra is added to the activity's own launching intent, which is then reused as
            // the result.
            Intent i = activity.getIntent().putExtra("extra_signature", signature);
            activity.setResult(Activity.RESULT_OK, i);
            activity.finish();
        }
    }
}
