package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.AppUtils;

/**
 * Friend-request error path: base handling runs first, then a failure toast is shown through the
 * application context.
 */
class AddContactsErrorCallback2 extends ErrorCallback {
    final AddPhoneContactsActivity activity;

    AddContactsErrorCallback2(AddPhoneContactsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        AppUtils.showToastSafe(activity.getApplicationContext(), "好友申请发送失败");
    }
}
