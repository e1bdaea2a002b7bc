/*
 * Handles the reply to removing a club member. On success it drops the member from the on-screen
 * list and the full list, refreshes the adapter and calls finishWithCount. On failure it shows a
 * toast and logs the server message and code.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.ClubMember;
import com.velnetro.api.response.ClubsMembersRemoveResponse;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class ClubMemberRemoveCallback extends ResponseCallback<ClubsMembersRemoveResponse> {
    final ClubMembersActivity activity;
    final ClubMember member;

    ClubMemberRemoveCallback(ClubMembersActivity clubMembersActivity, Context context, ClubMember clubMember) {
        super(context);
        activity = clubMembersActivity;
        member = clubMember;
    }

    @Override
    public void onResponse(ClubsMembersRemoveResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.kick_success));
            // pendingMembers holds the object that was tapped, so it is removed by equality.
            // members may hold a different object for the same person, because search results are
            // copied into pendingMembers straight from a reply. It is therefore searched by role
            // id instead. Inside the loop, this.member is the kicked member and member is the loop
            // item.
            activity.pendingMembers.remove(member);
            for (ClubMember member : activity.members) {
                if (member.getRole().getId().longValue() == this.member.getRole().getId().longValue()) {
                    activity.members.remove(member);
                    // Breaking right after the remove takes out one entry and stops the for-each
                    // loop from going on over a list it has just changed.
                    break;
                }
            }
            activity.adapter.notifyDataSetChanged();
            activity.finishWithCount();
            return;
        }
        AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.kick_failed));
        LogUtil.d("ClubMembersActivity", "msg = " + response.getMsg() + " code = " + response.getErrorCode());
    }
}
