/*
 * Handles the reply to FollowersAdapter.follow: after the inherited a, a successful response sets
 * the wrapper's followed flag and redraws the list. It then passes the role id and true to
 * activity.updateFollowed and calls broadcastMeUpdate; otherwise nothing changes.
 */
package im.velnetro.colorful.adapter;

import android.content.Context;

import com.velnetro.api.response.FriendshipsCreateResponse;

import im.velnetro.colorful.bean.LocalRolesFollow;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.BroadcastSender;

class FollowersFollowCallback extends ResponseCallback<FriendshipsCreateResponse> {

    final FollowersAdapter adapter;
    final LocalRolesFollow follow;

    FollowersFollowCallback(FollowersAdapter adapter, Context context, LocalRolesFollow follow) {
        super(context);
        this.adapter = adapter;
        this.follow = follow;
    }

    @Override
    public void a(FriendshipsCreateResponse response) {
        super.a(response);
        if(response.isSuccess()) {
            // The flag is set before notifyDataSetChanged so the redraw shows the followed or
            // follow-each icon.
            follow.setFollowed(true);
            adapter.notifyDataSetChanged();
            this.adapter.activity.updateFollowed(this.follow.getRolesFollow().getRole().getId(), true);
            BroadcastSender.broadcastMeUpdate();
        }

    }

}
