package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class ContactsErrorCallback2 extends ErrorCallback {
    final MainActivity activity;

    ContactsErrorCallback2(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        LogUtil.info("mm", "userContacts = " + error.getMessage());
    }
}
