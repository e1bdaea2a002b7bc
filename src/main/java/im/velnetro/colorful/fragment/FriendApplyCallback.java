/*
 * Updates the profile page after a friend request reply. On success, unless the reply says the two
 * are not friends, it switches the chat button to messaging, sets the follow button to unfollow,
 * sends a profile update broadcast and shows a toast. When the page was opened from source 1, it
 * also sets an activity result.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.content.Intent;

import com.velnetro.api.response.FriendsApplyResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;

/**
 * Handle responses for the friendship request.
 * 
 */
class FriendApplyCallback extends ResponseCallback<FriendsApplyResponse>
{
	final ProfileFragment fragment;

	FriendApplyCallback(final ProfileFragment fragment, final Context context)
	{
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onResponse(FriendsApplyResponse response)
	{
		super.onResponse(response);
		if (response.isSuccess())
		{
			// As in the follow callback, a null isFriend counts as being friends.
			if (response.getIsFriend() == null || response.getIsFriend())
			{
				fragment.relation = 1;
				fragment.beFriendOrChatTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_other_message, 0, 0, 0);
				fragment.beFriendOrChatTv.setText("发消息");
				fragment.followOrCancelFollowTv.setText("取消关注");
				BroadcastSender.broadcastMeUpdate();
				AppUtils.showToastSafe(fragment.getActivity(), "添加好友成功");
			}
			// This runs on every successful reply, whether or not the friendship check above
			// passed.
			if (fragment.fromSource == 1)
			{
				final Intent intent = new Intent();
				intent.putExtra("type", 1);
				// -1 is Activity.RESULT_OK; the result is only delivered when the activity
				// finishes, which this call does not do.
				fragment.getActivity().setResult(-1, intent);
			}
		}
	}
}
