/*
 * Handles the reply to the all-friends request in WeiboLoginManager's login flow. A non-empty
 * friend list starts a ContactSaveTask, stored in the manager's lookupTask field, which saves the
 * contacts and then finishes the first login. A null or empty list dismisses the progress and
 * finishes the first login at once. A failed response gets only the base handling.
 */
package im.velnetro.colorful.share;

import android.content.Context;

import com.velnetro.api.domain.RoleFriend;
import com.velnetro.api.response.FriendsAllResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

class FriendsLoadCallback extends ResponseCallback<FriendsAllResponse> {
	final WeiboLoginManager owner;

	FriendsLoadCallback(WeiboLoginManager loginManager, Context context, boolean showError) {
		super(context, showError);
		owner = loginManager;
	}

	@Override
	public void a(FriendsAllResponse response) {
		super.a(response);
		if (response.isSuccess()) {
			final ArrayList contacts = new ArrayList();
			final List<RoleFriend> friends = response.getFriends();
			if (friends != null && friends.size() != 0) {
				owner.lookupTask = new ContactSaveTask(this, friends, contacts);
				AppUtils.executeAsyncTask(owner.lookupTask, new Object[0]);
			}
			else {
				owner.activity.dismissProgress();
				owner.finishFirstLogin();
			}
		}
	}
}
