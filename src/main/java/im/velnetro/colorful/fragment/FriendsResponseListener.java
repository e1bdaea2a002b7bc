/*
 * Success callback for a role's friend-list request. On a successful response it logs how long the
 * request took since requestTime, then starts a SaveContactsTask in the background to turn the
 * friends into stored contacts. The avatar URL, role id and interest id captured at construction
 * are read later by that task, so they describe the role being entered.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.domain.RoleFriend;
import com.velnetro.api.response.FriendsAllResponse;

import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

class FriendsResponseListener extends ResponseCallback<FriendsAllResponse> {
	final long requestTime;

	final String avatarUrl;
	final long roleId;
	final long interestId;

	final SlidingMenuLeftFragment fragment;

	FriendsResponseListener(SlidingMenuLeftFragment fragment, Context context, boolean b, long requestTime,
							 String avatarUrl, long roleId, long interestId) {
		super(context, b);
		this.fragment = fragment;
		this.requestTime = requestTime;
		this.avatarUrl = avatarUrl;
		this.roleId = roleId;
		this.interestId = interestId;
	}

	@Override
	public void a(FriendsAllResponse response) {
		super.a(response);

		if (response.isSuccess()) {
			LogUtil.d("getContacts", "FriendsAllRequest success, time " + (System.currentTimeMillis() - requestTime));
			// This list starts empty and is filled by SaveContactsTask.doInBackground.
			final List<Contact> contacts = new ArrayList<Contact>();
			List<RoleFriend> roleFriends = response.getFriends();
			// The task is kept on the fragment, and any earlier reference there is overwritten.
			fragment.saveContactsTask = new SaveContactsTask(this, roleFriends, contacts);
			AppUtils.executeAsyncTask(fragment.saveContactsTask, new Object[0]);
		}
	}
}
