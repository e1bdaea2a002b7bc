/*
 * On a successful unfollow, switches ProfileFragment's button back to the follow label and icon,
 * records an Unfollow analytics event and sends the me-update broadcast. A non-success response
 * leaves the button unchanged.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.response.FriendshipsDestroyResponse;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.BroadcastSender;

class UnfollowCallback extends ResponseCallback<FriendshipsDestroyResponse> {
    final ProfileFragment fragment;

    UnfollowCallback(ProfileFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void a(FriendshipsDestroyResponse response) {
        super.a(response);
        if (response.isSuccess()) {
            fragment.followOrCancelFollowTv.setText("关注");
            fragment.followOrCancelFollowTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_other_attention, 0, 0, 0);
            MobclickAgent.onEvent(fragment.getActivity(), "Unfollow", null, 1);
            BroadcastSender.broadcastMeUpdate();
        }
    }
}
