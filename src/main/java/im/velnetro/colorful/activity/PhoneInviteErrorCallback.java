/*
 * Error handler for the phone invite request: base error handling runs first, then the error
 * message is logged under this class's simple name, PhoneInviteErrorCallback.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class PhoneInviteErrorCallback extends ErrorCallback {

    PhoneInviteErrorCallback(PhoneInviteActivity activity, Context context) {
        super(context);

        this.activity = activity;
    }

    final PhoneInviteActivity activity;

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        LogUtil.log(getClass().getSimpleName(), "msg = " + error.getMessage());
    }

}
