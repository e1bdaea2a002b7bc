/*
 * Receives the role-creation response when joining the scanned role's world. On success it shows a
 * toast and starts a RoleJoinTask; on failure it shows a failure toast.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.RolesV2CreateResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class RoleJoinCallback extends ResponseCallback<RolesV2CreateResponse> {

    final ScanRoleInfoActivity activity;
    /**
     * Read by RoleJoinTask: the avatar URL is stored, and the interest id, name and operate type
     * feed the friend request sent when the task finishes.
     */
    final String avatarUrl;
    final long interestId;
    final String interestName;
    final long operateType;

    RoleJoinCallback(ScanRoleInfoActivity activity, Context context, boolean showProgress, String avatarUrl, long interestId, String interestName, long operateType) {
        super(context, showProgress);
        this.activity = activity;
        this.avatarUrl = avatarUrl;
        this.interestId = interestId;
        this.interestName = interestName;
        this.operateType = operateType;
    }

    @Override
    public void onResponse(RolesV2CreateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            AppUtils.showToastSafe(activity, "加入世界成功，正在添加好友");
            // The task is stored in the activity's loadTask field before it runs, so the activity
            // keeps a reference to it.
            activity.loadTask = new RoleJoinTask(this, response);
            AppUtils.executeAsyncTask(activity.loadTask, new Object[0]);
        } else {
            AppUtils.showToastSafe(activity, "加入世界失败");
        }
    }
}
