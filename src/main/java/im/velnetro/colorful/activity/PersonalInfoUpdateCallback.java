/*
 * Handles the server reply to a role info update and keeps the values that were sent. On success
 * it starts a PersonalInfoUpdateTask, which reads these fields to apply the change locally. On
 * failure it dismisses progress and, when the request carried neither avatar nor name, calls
 * checkSexRadio with the sex that was sent.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.RolesUpdateInfoResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

//修改用户资料
class PersonalInfoUpdateCallback extends ResponseCallback<RolesUpdateInfoResponse> {
    final EditPersonalInfoActivity activity;
    final String avatarUrl;
    /**
     * When null or empty, only userId is updated locally; otherwise each id in the array is
     * updated and userId is not used.
     */
    final long[] userIds;
    final String name;
    final int sex;
    final String signature;
    final long userId;
    final String avatarPath;

    PersonalInfoUpdateCallback(EditPersonalInfoActivity activity, Context context, boolean dialog, long[] userIds, String name, int sex, String avatarUrl, String signature, long userId, String avatarPath) {
        super(context, dialog);
        this.activity = activity;
        this.userIds = userIds;
        this.name = name;
        this.sex = sex;
        this.avatarUrl = avatarUrl;
        this.signature = signature;
        this.userId = userId;
        this.avatarPath = avatarPath;
    }

    @Override
    public void onSuccess(RolesUpdateInfoResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            activity.task = new PersonalInfoUpdateTask(this);
            AppUtils.executeAsyncTask(activity.task);
        } else {
            activity.dismissProgress();
            if (avatarUrl == null && name == null)
                activity.checkSexRadio(sex);
        }
    }
}
