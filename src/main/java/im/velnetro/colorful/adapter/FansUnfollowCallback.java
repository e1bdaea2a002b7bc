/*
 * Handles the reply to FansAdapter.unfollow: after the inherited a, a successful response clears
 * the follower's bilateral flag, redraws the list and calls broadcastMeUpdate; otherwise nothing
 * changes.
 */
package im.velnetro.colorful.adapter;

import android.content.Context;

import com.velnetro.api.domain.RolesFollower;
import com.velnetro.api.response.FriendshipsDestroyResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.BroadcastSender;

class FansUnfollowCallback extends ResponseCallback<FriendshipsDestroyResponse> {

    final FansAdapter adapter;
    final RolesFollower follower;

    FansUnfollowCallback(FansAdapter adapter, Context context, RolesFollower follower) {
        super(context);
        this.adapter = adapter;
        this.follower = follower;
    }

    @Override
    public void a(FriendshipsDestroyResponse response) {
        super.a(response);
        if(response.isSuccess()) {
            // On redraw the row shows the add icon, and its next click follows again.
            follower.setIsBilateralFollow(false);
            adapter.notifyDataSetChanged();
            BroadcastSender.broadcastMeUpdate();
        }

    }

}
