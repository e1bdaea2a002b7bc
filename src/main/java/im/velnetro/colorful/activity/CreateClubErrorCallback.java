/*
 * Handles a network error while creating a club. It dismisses CreateClubActivity's progress
 * display, logs the message, shows the localized create-club failure text, and only then runs the
 * shared ErrorCallback handling.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class CreateClubErrorCallback extends ErrorCallback {
    final CreateClubActivity activity;

    CreateClubErrorCallback(CreateClubActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        activity.dismissProgress();
        LogUtil.log("CreateClubActivity", "errorMsg = " + error.getMessage());
        AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.create_club_failed));
        super.onError(error);
    }
}
