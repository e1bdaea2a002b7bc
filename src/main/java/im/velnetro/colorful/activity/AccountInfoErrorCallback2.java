/*
 * Volley error callback for AccountInfoActivity requests. It runs the base ErrorCallback handling
 * with the given context, then replaces the target TextView's text with a fixed failure message.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.widget.TextView;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class AccountInfoErrorCallback2 extends ErrorCallback {

    final AccountInfoActivity activity;
    final TextView textView;

    AccountInfoErrorCallback2(AccountInfoActivity activity, Context context, TextView textView) {
        super(context);
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        this.textView.setText("获取失败");
    }
}
