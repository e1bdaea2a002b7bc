/*
 * Handles the reply to a join-club request sent from the club info screen. On success it logs a
 * JoinClub analytics event, shows a success toast, and changes the bottom label to an applied
 * text. It also disables the bottom layout so it stops taking clicks. A failed reply gets nothing
 * beyond the base handling.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.ClubsMembersApplyResponse;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class ClubApplyCallback extends ResponseCallback<ClubsMembersApplyResponse> {
    final ClubInfoActivity activity;

    ClubApplyCallback(ClubInfoActivity clubInfoActivity, Context context) {
        super(context);
        activity = clubInfoActivity;
    }

    @Override
    public void onResponse(ClubsMembersApplyResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            com.umeng.analytics.MobclickAgent.onEvent(activity, "JoinClub", null, 1);
            AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.apply_success));
            activity.bottomTv.setText("已申请");
            activity.findViewById(R.id.bottom_layout_rl).setEnabled(false);
        }
    }
}
