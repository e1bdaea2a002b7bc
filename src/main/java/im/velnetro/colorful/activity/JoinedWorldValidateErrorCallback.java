/*
 * On a failed role-validation request, runs the base error handling and then hides the activity's
 * progress indicator, as the success path in RolesValidateCallback also does.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class JoinedWorldValidateErrorCallback extends ErrorCallback {

    final JoinedWorldListActivity activity;

    JoinedWorldValidateErrorCallback(JoinedWorldListActivity _activity, Context context) {
        super(context);
        activity = _activity;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        activity.dismissProgress();
	}
}
