/*
 * Handles the check on whether a role can be created. The progress indicator is hidden on every
 * reply. A successful reply then either enters the world for roleId or shows the insufficient-pass
 * dialog.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.RolesValidateCreateResponse;

import im.velnetro.colorful.network.ResponseCallback;

class RolesValidateCallback extends ResponseCallback<RolesValidateCreateResponse> {

    final JoinedWorldListActivity activity;
    final long roleId;

    RolesValidateCallback(JoinedWorldListActivity _activity, Context context, long _roleId) {
        super(context);
        activity = _activity;
        roleId = _roleId;
    }

    @Override
    public void onSuccess(RolesValidateCreateResponse response) {
        super.onSuccess(response);

        // The indicator is hidden before the success check, so an unsuccessful reply still clears
        // it.
        activity.dismissProgress();
        if (response.isSuccess()) {
            if (response.getIsCreate()) {
                activity.enterWorld(roleId);
            } else {
                activity.showInsufficientPassDialog();
            }
		}
	}
}
