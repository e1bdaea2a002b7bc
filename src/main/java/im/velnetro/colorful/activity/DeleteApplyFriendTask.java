/*
 * Background task that updates the read status of the friend request at the activity's current
 * position, keeping the database work off the main thread.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import im.velnetro.colorful.db.bean.ApplyFriend;
import im.velnetro.colorful.db.manager.ApplyFriendManager;

class DeleteApplyFriendTask extends AsyncTask<Object, Object, Object> {

	DeleteApplyFriendTask(NewFriendsActivity activity) {
		this.activity = activity;
	}

	final NewFriendsActivity activity;

	@Override
	protected Object doInBackground(Object... params) {
		// Both the list and position are read when the task runs, so that index must still be
		// valid then.
		ApplyFriendManager.getInstance()
				.updateReadStatus(
						(ApplyFriend) activity.applyFriends.get(activity.position));
		return null;
	}

}
