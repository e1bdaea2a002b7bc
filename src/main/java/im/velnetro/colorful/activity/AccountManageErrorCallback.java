/*
 * Reports a failed account-management request: the base ErrorCallback handles the error first,
 * then the error message is logged at debug level, tagged with this class's simple name.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class AccountManageErrorCallback extends ErrorCallback {
    final AccountManageActivity activity;

    AccountManageErrorCallback(AccountManageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError requestError) {
        super.onError(requestError);
        LogUtil.d(getClass().getSimpleName(), "error = " + requestError.getMessage());
    }
}
