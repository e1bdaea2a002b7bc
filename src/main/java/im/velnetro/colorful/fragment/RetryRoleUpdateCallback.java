/*
 * Handles the reply to a role-usage update: when the server reports failure, it asks the fragment
 * to request the change again for the same role, but only while fragment.retryCount is below 3.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.UsersUseRolesUpdateResponse;

import im.velnetro.colorful.network.ResponseCallback;

class RetryRoleUpdateCallback extends ResponseCallback<UsersUseRolesUpdateResponse> {

    final SlidingMenuLeftFragment fragment;
    final UserRole role;

    RetryRoleUpdateCallback(
            SlidingMenuLeftFragment fragment, Context context, boolean showLoading, UserRole role) {
        super(context, showLoading);
        this.fragment = fragment;
        this.role = role;
    }

    @Override
    public void onSuccess(UsersUseRolesUpdateResponse response) {
        super.onSuccess(response);
        // A successful reply needs no action beyond the base callback.
        if (!response.isSuccess()) {
            if (fragment.retryCount < 3) {
                fragment.requestRoleChange(role);
            }
        }
    }
}
