/*
 * Handles CreateRoleActivity's role-creation response after the base ResponseCallback handling: on
 * success it starts a CreateRoleTask2 built from the response and keeps it in activity.loadTask;
 * otherwise it only dismisses the progress dialog.
 */
package im.velnetro.colorful.activity.register;

import android.content.Context;

import com.velnetro.api.response.RolesV2CreateResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class CreateRoleCallback extends ResponseCallback<RolesV2CreateResponse> {

    final CreateRoleActivity activity;
    final String name;

    CreateRoleCallback(CreateRoleActivity activity, Context context, boolean showProgress, String name) {
        super(context, showProgress);
        this.activity = activity;
        this.name = name;
    }


    @Override
    public void onSuccess(RolesV2CreateResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            activity.loadTask = new CreateRoleTask2(this, response);
            AppUtils.executeAsyncTask(activity.loadTask);
        } else {
            activity.dismissProgress();
        }
    }
}
