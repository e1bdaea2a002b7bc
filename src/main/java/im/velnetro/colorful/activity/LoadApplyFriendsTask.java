/*
 * Loads the current role's friend requests from the database on a background thread and shows them
 * on the main thread. doInBackground stores the result in the activity's friends field.
 * onPostExecute copies it into the adapter's list, refreshes the adapter and notifies the
 * manager's listeners.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.ApplyFriend;
import im.velnetro.colorful.db.manager.ApplyFriendManager;

import java.util.List;

/**
 * 加载数据库中的好友申请
 */
class LoadApplyFriendsTask extends AsyncTask {

	LoadApplyFriendsTask(NewFriendsActivity activity) {
		this.activity = activity;
	}

	final NewFriendsActivity activity;

	protected List<ApplyFriend> loadApplyFriends(Object... params) {
		activity.friends = ApplyFriendManager.getInstance().getApplyFriends2(ColorfulApplication.getCurrentRole().getId().longValue());
		return activity.friends;
	}

	protected void showApplyFriends(List<ApplyFriend> data) {

		// A null result leaves the shown list and listeners as they were, while an empty one
		// clears the list.
		if (activity.friends != null) {
			activity.applyFriends.clear();
			activity.applyFriends.addAll(activity.friends);
			activity.adapter.notifyDataSetChanged();
			ApplyFriendManager.getInstance().notifyListeners((ApplyFriend) null);
		}
	}

	@Override
	protected  Object doInBackground(Object... params) {
		return loadApplyFriends(params);
	}

	@Override
	protected void onPostExecute(Object shc) {
		// The untyped background result is cast back to the list that loadApplyFriends returned.
		showApplyFriends((List<ApplyFriend>) shc);
	}

}
