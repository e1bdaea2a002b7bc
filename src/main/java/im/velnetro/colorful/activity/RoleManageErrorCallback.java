/*
 * Network error handler for the role-creation check. When a dialog was requested, it falls back to
 * the interest chooser, the same path RoleCreateCheckCallback takes when the answer is unknown.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import im.velnetro.colorful.network.ErrorCallback;

class RoleManageErrorCallback extends ErrorCallback {

    final RoleManageActivity activity;
    final boolean showDialog;

    RoleManageErrorCallback(RoleManageActivity activity, Context context, boolean showDialog) {
        super(context);
        this.activity = activity;
        this.showDialog = showDialog;
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        super.onError(error);
        if (showDialog) {
            activity.launchInterestChooser();
        }
    }
}
