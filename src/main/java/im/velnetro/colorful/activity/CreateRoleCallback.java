/*
 * Handles the server's reply to a role-creation request. After the base callback runs, a
 * successful reply is handed to a CreateRoleTask, which does the follow-up work off the UI thread.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.RolesV2CreateResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class CreateRoleCallback extends ResponseCallback<RolesV2CreateResponse> {

    final JoinedWorldListActivity activity;
    final String avatarUrl;

    CreateRoleCallback(JoinedWorldListActivity _activity, Context context, boolean showLoading, String _avatarUrl) {
        super(context, showLoading);
        activity = _activity;
        avatarUrl = _avatarUrl;
    }

    @Override
    public void onSuccess(RolesV2CreateResponse response) {
        super.onSuccess(response);

        if (response.isSuccess()) {
            // The task is kept in the activity's loadTask field. An unsuccessful reply starts no
            // task.
            activity.loadTask = new CreateRoleTask(this, response);
            AppUtils.executeAsyncTask(activity.loadTask, new Object[0]);
        }
    }
}
