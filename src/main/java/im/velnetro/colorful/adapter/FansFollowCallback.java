/*
 * Handles the reply to FansAdapter.follow: after the inherited a, a successful response marks the
 * follower bilateral, redraws the list and calls broadcastMeUpdate; otherwise nothing changes.
 */
package im.velnetro.colorful.adapter;

import android.content.Context;

import com.velnetro.api.domain.RolesFollower;
import com.velnetro.api.response.FriendshipsCreateResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.BroadcastSender;

class FansFollowCallback extends ResponseCallback<FriendshipsCreateResponse> {

    final FansAdapter adapter;
    final RolesFollower follower;

    FansFollowCallback(FansAdapter adapter, Context context, RolesFollower follower) {
        super(context);
        this.adapter = adapter;
        this.follower = follower;
    }

    @Override
    public void a(FriendshipsCreateResponse response) {
        super.a(response);
        if(response.isSuccess()) {
            // This changes the same object held in the adapter's list, which is what the redraw
            // picks up.
            this.follower.setIsBilateralFollow(true);
            adapter.notifyDataSetChanged();
            BroadcastSender.broadcastMeUpdate();
        }

    }

}
