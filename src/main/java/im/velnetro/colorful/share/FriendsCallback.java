/*
 * Receives the full friend list once a role is active and decides how login ends. An absent or
 * empty list goes straight to the main screen; otherwise SaveFriendsTask stores the friends first
 * and enters the main screen when it is done.
 */
package im.velnetro.colorful.share;

import android.content.Context;

import com.velnetro.api.domain.RoleFriend;
import com.velnetro.api.response.FriendsAllResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

final class FriendsCallback extends ResponseCallback<FriendsAllResponse> {

	final QqLoginHelper helper;
	
	FriendsCallback(QqLoginHelper helper, Context context, boolean showProgress) {
	    super(context, showProgress);
	    this.helper = helper;
    }

	@Override
	public void onResponse(FriendsAllResponse rsp) {
		super.onResponse(rsp);
		if (rsp.isSuccess()) {
			// An empty list that SaveFriendsTask fills with Contact rows; a new one is created for
			// each response.
			List contacts = new ArrayList();
			List<RoleFriend> allFriends = rsp.getFriends();
			if (allFriends == null || allFriends.size() == 0) {
				helper.activity.dismissProgress();
				helper.enterMain();
			} else {
				// The task is kept on the helper in friendsTask. An unsuccessful response does
				// nothing here beyond the base handling.
				helper.friendsTask = new SaveFriendsTask(this, allFriends, contacts);
				AppUtils.executeAsyncTask(helper.friendsTask);
			}
		}
	}	
	

}
