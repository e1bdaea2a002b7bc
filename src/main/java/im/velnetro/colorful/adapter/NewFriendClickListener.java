/*
 * Click handler for a row's status button, created with that row's ApplyFriend and position. It
 * acts only while the row's status is 1. Syscodes 30001, 30002 and 30009 call the adapter's
 * accept, verify or club-invite method, and 30008 and 30011 open VerifyActivity. Any other syscode
 * or status does nothing.
 */
package im.velnetro.colorful.adapter;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.activity.NewFriendsActivity;
import im.velnetro.colorful.activity.VerifyActivity;
import im.velnetro.colorful.db.bean.ApplyFriend;

class NewFriendClickListener implements View.OnClickListener {
	final NewFriendListAdapter owner;
	final ApplyFriend applyFriend;
	final int position;

	NewFriendClickListener(NewFriendListAdapter owner, ApplyFriend applyFriend, int position) {
		this.owner = owner;
		this.applyFriend = applyFriend;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		int status = applyFriend.getStatus();
		if (status == 1) {
			int syscode = applyFriend.getSyscode();
			switch (syscode) {
			case 30001:
				owner.acceptFriend(applyFriend);
				break;
			case 30002:
				owner.verifyFriend(applyFriend);
				break;
			case 30009:
				owner.agreeClubInvite(applyFriend);
				break;
			case 30008:
			case 30011:
				// Casting the host to NewFriendsActivity means the adapter must sit inside one.
				// The row position is handed to that activity before VerifyActivity starts for
				// result with request code 101.
				NewFriendsActivity owner2 = ((NewFriendsActivity) owner.host);
				owner2.setPosition(position);
				Intent intent = new Intent(owner.host, VerifyActivity.class);
				intent.putExtra("role_id", applyFriend.getRid());
				owner.host.startActivityForResult(intent, 101);
				break;
			}
		}
	}

}
