package im.velnetro.colorful.activity;

import android.content.Context;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

/**
 * Handles Volley errors for the contact chooser's network requests. After the base ErrorCallback
 * handles the error, its message is also written to the log. Nothing on screen is changed here.
 */
class ContactsErrorCallback extends ErrorCallback {

    private final ContactsChooseActivity activity;

    ContactsErrorCallback(ContactsChooseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        super.onError(error);
        LogUtil.log("mm", "error = " + error.getMessage());
    }

}
