/*
 * Receives the role-creation response for an interest and, on success, hands it with this callback
 * to an InterestAvatarTask that persists the result in the background.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.RolesV2CreateResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class InterestCreateCallback extends ResponseCallback<RolesV2CreateResponse> {

    final ScanInterestInfoActivity activity;
    /**
     * Read by InterestAvatarTask, which stores it under the avatar_url preference.
     */
    final String avatarUrl;

    InterestCreateCallback(ScanInterestInfoActivity activity, Context context, boolean showProgress, String avatarUrl) {
        super(context, showProgress);
        this.activity = activity;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onResponse(RolesV2CreateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // The task is stored in the activity's loadTask field before it runs, so the activity
            // keeps a reference to it.
            activity.loadTask = new InterestAvatarTask(this, response);
            AppUtils.executeAsyncTask(activity.loadTask, new Object[0]);
        }
    }
}
