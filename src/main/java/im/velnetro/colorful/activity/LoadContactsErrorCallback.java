/*
 * Handles a failed contacts request for AddPhoneContactsActivity. It hides the progress overlay
 * and logs the error message after the base handling.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class LoadContactsErrorCallback extends ErrorCallback {
    
    final AddPhoneContactsActivity activity;
    
    LoadContactsErrorCallback(AddPhoneContactsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        activity.dismissProgress();
        LogUtil.log("mm","error = " + error.getMessage());
    }
}
