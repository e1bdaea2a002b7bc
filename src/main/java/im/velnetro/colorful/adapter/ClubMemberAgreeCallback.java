/*
 * Success callback for the club-invite agreement call. When the server reports success, it sets
 * the request row to status 2, redraws the list, then saves the row in a SaveClubMemberAgreeTask.
 */
package im.velnetro.colorful.adapter;

import android.content.Context;

import com.velnetro.api.response.ClubMemberAgreeInviteResponse;

import im.velnetro.colorful.db.bean.ApplyFriend;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class ClubMemberAgreeCallback extends
		ResponseCallback<ClubMemberAgreeInviteResponse> {
	final NewFriendListAdapter owner;
	final ApplyFriend applyFriend;

	ClubMemberAgreeCallback(NewFriendListAdapter owner,
			Context context, ApplyFriend f) {
		super(context);
		this.owner = owner;
		applyFriend = f;
	}

	@Override
	public void onSuccess(ClubMemberAgreeInviteResponse response) {
		super.onSuccess(response);
		// A reply that reports failure leaves the row's status unchanged, so a row at status 1
		// keeps its active button.
		if (response.isSuccess()) {
			applyFriend.setStatus(2);
			owner.notifyDataSetChanged();
			AppUtils.executeAsyncTask(new SaveClubMemberAgreeTask(this));
		}
	}

}
