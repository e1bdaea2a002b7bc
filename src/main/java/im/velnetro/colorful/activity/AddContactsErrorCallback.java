/*
 * Handles a failed Volley request from the add-phone-contacts screen by running the shared
 * ErrorCallback handling and then logging the error message under this class's simple name.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class AddContactsErrorCallback extends ErrorCallback {
    
    AddContactsErrorCallback(AddPhoneContactsActivity host, Context context) {
		super(context);
		activity = host;
	}

    @Override
    public void onError(VolleyError error) {
		super.onError(error);
		// getMessage() can be null; StringBuilder then appends the text null, so logging still
		// succeeds.
		LogUtil.log(getClass().getSimpleName(), (new StringBuilder())
                           .append("emsg = ").append(error.getMessage()).toString());
	}

	final AddPhoneContactsActivity activity;
}
