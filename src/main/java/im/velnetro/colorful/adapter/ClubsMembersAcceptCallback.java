/*
 * Success callback for the club-join acceptance call from verifyFriend. A failed result is only
 * logged with its messages and error code. On success the row is set to status 2, the list is
 * redrawn and the row is saved in an UpdateClubMemberTask.
 */
package im.velnetro.colorful.adapter;

import android.content.Context;

import com.velnetro.api.response.ClubsMembersAcceptResponse;

import im.velnetro.colorful.db.bean.ApplyFriend;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class ClubsMembersAcceptCallback extends
		ResponseCallback<ClubsMembersAcceptResponse> {
	final NewFriendListAdapter owner;
	final ApplyFriend applyFriend;

	ClubsMembersAcceptCallback(NewFriendListAdapter owner,
			Context context, ApplyFriend f) {
		super(context);
		this.owner = owner;
		applyFriend = f;
	}

	@Override
	public void onSuccess(ClubsMembersAcceptResponse response) {
		super.onSuccess(response);
		if(!response.isSuccess()) {
            LogUtil.log("NewFriendListAdapter", "msg = " + response.getMsg() + " submsg = " + response.getSubMsg() + " code = " + response.getErrorCode());
		}else {
			// The status is changed before notifyDataSetChanged so that the redraw shows the
			// already-agreed label for this row.
			applyFriend.setStatus(2);
			owner.notifyDataSetChanged();
			AppUtils.executeAsyncTask(new UpdateClubMemberTask(this));
		}
	}

}
