/*
 * Network callback for a club member request made for GroupChatMemberListActivity. After the base
 * class handles the response, a successful reply with a non-empty member list goes to saveMembers
 * with true. Any other reply leaves the member list as it is.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.ClubsMembersResponse;

import im.velnetro.colorful.network.ResponseCallback;

class ClubMembersCallback2 extends ResponseCallback<ClubsMembersResponse> {
    final GroupChatMemberListActivity activity;

    ClubMembersCallback2(GroupChatMemberListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ClubsMembersResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            if (response.getMembers() != null && response.getMembers().size() > 0) {
                activity.saveMembers(response.getMembers(), true);
            }
        }
    }
}
