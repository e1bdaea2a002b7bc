/*
 * Background task that saves the accepted club-invite row through
 * ApplyFriendManager.updateReadStatus, after ClubMemberAgreeCallback has set the row's status to
 * 2.
 */
package im.velnetro.colorful.adapter;

import android.os.AsyncTask;

import im.velnetro.colorful.db.manager.ApplyFriendManager;

class SaveClubMemberAgreeTask extends AsyncTask<Object, Object, Object> {
	final ClubMemberAgreeCallback owner;

	SaveClubMemberAgreeTask(ClubMemberAgreeCallback owner) {
		this.owner = owner;
	}

	@Override
	protected Object doInBackground(Object... params) {
		ApplyFriendManager.getInstance().updateReadStatus(owner.applyFriend);
		return null;
	}

}
