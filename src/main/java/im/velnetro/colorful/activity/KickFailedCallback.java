/*
 * Handles a failed request to kick a club member: after the base ErrorCallback handling, it shows
 * the kick_failed text as a toast through the application context and logs the Volley error
 * message.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class KickFailedCallback extends ErrorCallback {

	final ClubMembersActivity activity;

	KickFailedCallback(ClubMembersActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		super.onError(error);
		AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.kick_failed));
        LogUtil.log("ClubMembersActivity", "msg = " + error.getMessage());
	}
}
