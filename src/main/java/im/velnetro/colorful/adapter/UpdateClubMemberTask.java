/*
 * Background task that saves the accepted club-join row through
 * ApplyFriendManager.updateReadStatus, after ClubsMembersAcceptCallback has set the row's status
 * to 2.
 */
package im.velnetro.colorful.adapter;

import android.os.AsyncTask;

import im.velnetro.colorful.db.manager.ApplyFriendManager;

class UpdateClubMemberTask extends AsyncTask<Object, Object, Object> {
	final ClubsMembersAcceptCallback owner;

	UpdateClubMemberTask(ClubsMembersAcceptCallback owner) {
		this.owner = owner;
	}

	@Override
	protected Object doInBackground(Object... params) {
		ApplyFriendManager.getInstance().updateReadStatus(owner.applyFriend);
		return null;
	}

}
