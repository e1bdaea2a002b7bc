/*
 * Handles the roles-creation response for ChooseInterestActivity: after the base ResponseCallback
 * handling, success starts a CreateRoleTask, kept in activity.loadTask, to save the roles and
 * leave the screen, while failure only dismisses the progress dialog.
 */
package im.velnetro.colorful.activity.register;

import android.content.Context;

import com.velnetro.api.response.RolesV2CreateResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class CreateRolesCallback extends ResponseCallback<RolesV2CreateResponse> {

    final ChooseInterestActivity activity;

    CreateRolesCallback(ChooseInterestActivity activity, Context context, boolean showProgress) {
        super(context, showProgress);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RolesV2CreateResponse response) {
        super.onSuccess(response);

        if (response.isSuccess()) {
            activity.loadTask = new CreateRoleTask(this, response);
            AppUtils.executeAsyncTask(activity.loadTask);
        } else {
            activity.dismissProgress();
        }
    }
}
