/*
 * Handles the reply to leaving a club from ClubDetailsActivity. On success it logs a SignoutClub
 * analytics event, shows a toast and sets quitGroup. It then deletes the stored club and its chat
 * conversation for the current role, broadcasts a profile update and finishes with a result. On
 * failure it shows a toast and logs the server message, sub-message and code.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.ClubsMembersLeaveResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.DbClubManager;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;
import im.velnetro.colorful.util.LogUtil;

class ClubQuitCallback extends ResponseCallback<ClubsMembersLeaveResponse> {
    final ClubDetailsActivity activity;

    ClubQuitCallback(ClubDetailsActivity clubDetailsActivity, Context context) {
        super(context);
        activity = clubDetailsActivity;
    }

    @Override
    public void onResponse(ClubsMembersLeaveResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            com.umeng.analytics.MobclickAgent.onEvent(activity, "SignoutClub", null, 1);
            AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.quit_success));
            activity.quitGroup = true;
            DbClubManager.deleteClub2(activity.clubId, ColorfulApplication.getCurrentRole().getId().longValue());
            // The conversation is found by the club channel id that
            // ChatActivity.buildClubChannelId makes from clubId. Both local deletes happen before
            // the broadcast and the finish.
            ConversationManager.deleteConversationByChannelId2(ColorfulApplication.getCurrentRole().getId().longValue(), ChatActivity.buildClubChannelId(activity.clubId));
            BroadcastSender.broadcastMeUpdate();
            activity.finishWithResult();
            return;
        }
        AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.quit_failed));
        LogUtil.d("mm", "msg = " + response.getMsg() + " subMsg = " + response.getSubMsg() + " code = " + response.getErrorCode());
    }
}
