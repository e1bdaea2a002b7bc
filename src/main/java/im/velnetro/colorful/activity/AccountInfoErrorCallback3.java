/*
 * Handles a failed Volley request made for AccountInfoActivity: it runs the shared ErrorCallback
 * handling first and then writes the error message to the log under the AccountInfoActivity tag.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class AccountInfoErrorCallback3 extends ErrorCallback {

    final AccountInfoActivity activity;

    AccountInfoErrorCallback3(AccountInfoActivity accountInfoActivity, Context context) {
        super(context);
        this.activity = accountInfoActivity;
    }

    @Override
    public void onError(VolleyError requestError) {
        super.onError(requestError);
        // If getMessage() returns null, StringBuilder.append writes the text "null", so the log
        // line still appears.
        LogUtil.log("AccountInfoActivity", (new StringBuilder()).append("error = ").append(requestError.getMessage()).toString());
    }
}
