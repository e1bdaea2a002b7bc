/*
 * Handles the reply to FollowersAdapter.unfollow: after the inherited a, a successful response
 * clears the wrapper's followed flag and redraws the list. It then passes the role id and false to
 * activity.updateFollowed and calls broadcastMeUpdate; otherwise nothing changes.
 */
package im.velnetro.colorful.adapter;

import android.content.Context;

import com.velnetro.api.response.FriendshipsDestroyResponse;

import im.velnetro.colorful.bean.LocalRolesFollow;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.BroadcastSender;

class FollowersUnfollowCallback extends ResponseCallback<FriendshipsDestroyResponse> {

    final FollowersAdapter adapter;
    final LocalRolesFollow follow;

    FollowersUnfollowCallback(FollowersAdapter adapter, Context context, LocalRolesFollow follow) {
        super(context);
        this.adapter = adapter;
        this.follow = follow;
    }

    @Override
    public void a(FriendshipsDestroyResponse response) {
        super.a(response);
        if(response.isSuccess()) {
            // Once cleared, the row shows the add icon and its next click sends a follow request.
            follow.setFollowed(false);
            adapter.notifyDataSetChanged();
            this.adapter.activity.updateFollowed(this.follow.getRolesFollow().getRole().getId(), false);
            BroadcastSender.broadcastMeUpdate();
        }

    }

}
