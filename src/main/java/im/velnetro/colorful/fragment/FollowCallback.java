/*
 * Updates the profile page after a successful follow request. The follow button switches to its
 * unfollow text and icon, an analytics event is logged and a profile update broadcast is sent.
 * When the host activity is PersonalPageActivity and the reply marks the pair as friends, the chat
 * button also switches to messaging and a toast is shown.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.response.FriendshipsCreateResponse;

import im.velnetro.colorful.activity.PersonalPageActivity;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;

/**
 * Handle responses to the follow request.
 * 
 */
class FollowCallback extends ResponseCallback<FriendshipsCreateResponse>
{
	final ProfileFragment fragment;

	FollowCallback(final ProfileFragment fragment, final Context context)
	{
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onResponse(FriendshipsCreateResponse response)
	{
		super.onResponse(response);
		if (response.isSuccess())
		{
			fragment.followOrCancelFollowTv.setText("取消关注");
			fragment.followOrCancelFollowTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_other_cancel, 0, 0, 0);
			com.umeng.analytics.MobclickAgent.onEvent(fragment.getActivity(), "Follow", null, 1);
			BroadcastSender.broadcastMeUpdate();
			// The inner check has no braces, so it only runs when the host activity is a
			// PersonalPageActivity.
			if (fragment.getActivity() instanceof PersonalPageActivity)
				if (response.getIsFriend() == null || response.getIsFriend())
				{
					// relation 1 is the value the message button state is paired with here.
					fragment.relation = 1;
					fragment.beFriendOrChatTv.setText("发消息");
					fragment.beFriendOrChatTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_other_message, 0, 0, 0);
					AppUtils.showToastSafe(fragment.getActivity(), "你们已经是好友了，开始愉快的聊天吧");
				}
		}
	}
}
