/*
 * Handles the role-creation check for the role management screen. It records the answer on the
 * activity, then, if a dialog was requested, opens either the interest chooser or the purchase
 * dialog.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.RolesValidateCreateResponse;

import im.velnetro.colorful.network.ResponseCallback;

class RoleCreateCheckCallback extends ResponseCallback<RolesValidateCreateResponse> {

    final RoleManageActivity activity;
    /**
     * When this is false, the answer is only recorded and nothing is shown.
     */
    final boolean showDialog;

    RoleCreateCheckCallback(RoleManageActivity activity, Context context, boolean showDialog) {
        super(context);
        this.activity = activity;
        this.showDialog = showDialog;
    }

    @Override
    public void onResponse(RolesValidateCreateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // hasRequested is a nullable Boolean kept on the activity. An unsuccessful response
            // leaves the earlier value in place, so a previous answer still decides the branch.
            activity.hasRequested = response.getIsCreate();
        }
        // Only an explicit "cannot create" leads to the purchase dialog; unknown state falls through to the chooser
        if (activity.hasRequested == null || activity.hasRequested) {
            if (showDialog) {
                activity.launchInterestChooser();
            }
        } else {
            if (showDialog) {
                activity.showPassPurchaseDialog();
            }
        }
    }
}
