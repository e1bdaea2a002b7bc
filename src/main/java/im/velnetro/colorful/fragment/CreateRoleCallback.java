/*
 * Handles the reply to a role-creation request. On success it runs a SaveRolesTask in the
 * background and keeps it in the fragment's pendingTask; that task later reads avatarUrl from this
 * callback. On failure it hides the progress and unlocks clicks and sliding in MainActivity.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.response.RolesV2CreateResponse;

import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class CreateRoleCallback extends ResponseCallback<RolesV2CreateResponse> {

    final SlidingMenuLeftFragment fragment;
    /**
     * Read by SaveRolesTask, which stores it under avatar_url and in the account history.
     */
    final String avatarUrl;

    CreateRoleCallback(
            SlidingMenuLeftFragment fragment, Context context, boolean showLoading, String avatarUrl) {
        super(context, showLoading);
        this.fragment = fragment;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onSuccess(RolesV2CreateResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            AppUtils.executeAsyncTask(fragment.pendingTask = new SaveRolesTask(this, response),
                    new Object[0]);
        } else {
            fragment.hideProgress();
            ((MainActivity) fragment.getActivity()).setClickable(true);
            ((MainActivity) fragment.getActivity()).setSlidingEnabled(true);
        }
    }
}
