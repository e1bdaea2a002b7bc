/*
 * Handles the check on whether a role may be created. It always hides the progress and unlocks
 * MainActivity first. Then, on a successful reply, it moves to interest selection for roleId when
 * creation is allowed, or shows the buy-pass dialog when it is not.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.response.RolesValidateCreateResponse;

import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.network.ResponseCallback;

class RoleValidateCallback extends ResponseCallback<RolesValidateCreateResponse> {

    final SlidingMenuLeftFragment fragment;
    final long roleId;

    RoleValidateCallback(SlidingMenuLeftFragment fragment, Context context, long roleId) {
        super(context);
        this.fragment = fragment;
        this.roleId = roleId;
    }

    @Override
    public void onSuccess(RolesValidateCreateResponse response) {
        super.onSuccess(response);
        fragment.hideProgress();
        ((MainActivity) fragment.getActivity()).setClickable(true);
        ((MainActivity) fragment.getActivity()).setSlidingEnabled(true);
        if (response.isSuccess()) {
            if (response.getIsCreate()) {
                fragment.switchToInterest(roleId);
            } else {
                fragment.showBuyPassDialog();
            }
        }
    }
}
