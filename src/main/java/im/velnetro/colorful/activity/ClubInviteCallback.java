/*
 * Handles the server reply to a club member invitation sent from the contact chooser. The base
 * ResponseCallback handles the response first, then a successful reply shows "Invitation sent" and
 * closes the chooser.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.ClubMemberInviteResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class ClubInviteCallback extends ResponseCallback<ClubMemberInviteResponse> {

    private final ContactsChooseActivity activity;

    ClubInviteCallback(ContactsChooseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(ClubMemberInviteResponse response) {
        super.onResponse(response);
        // A failed reply only writes its message and error code to the log, so the user sees
        // nothing here and the chooser stays open.
        if (response.isSuccess()) {
            AppUtils.showToastSafe(activity.getApplicationContext(), "已发送邀请");
            activity.finish();
        } else {
            LogUtil.log("mm", "message = " + response.getMsg() + " code = " + response.getErrorCode());
        }
    }
}
