/*
 * Handles a friends response for NoCodeRegisterActivity. A null or empty friend list closes the
 * progress and calls onContactsSaved at once. Otherwise a SaveContactsTask is started with the
 * list and an empty phone list, and the task is stored on the activity.
 */
package im.velnetro.colorful.activity.register;

import android.content.Context;

import com.velnetro.api.domain.RoleFriend;
import com.velnetro.api.response.FriendsAllResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

class FriendsLoadCallback extends ResponseCallback<FriendsAllResponse> {

	final NoCodeRegisterActivity activity;

	FriendsLoadCallback(NoCodeRegisterActivity activity, Context context, boolean isOpenProgress) {
		super(context, isOpenProgress);
		this.activity = activity;
	}

	@Override
	public void onSuccess(FriendsAllResponse response) {
		super.onSuccess(response);
		// A response that is not isSuccess does nothing beyond the base class handling.
		if (response.isSuccess()) {
			ArrayList phoneList = new ArrayList();
			List<RoleFriend> responseList = response.getFriends();
			if (responseList == null || responseList.size() == 0) {
				activity.dismissProgress();
				activity.onContactsSaved();
			} else {
				activity.saveContactsTask = new SaveContactsTask(this, responseList, phoneList);
				AppUtils.executeAsyncTask(activity.saveContactsTask, new Object[0]);
			}
		}
	}

}
