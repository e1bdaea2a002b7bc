package im.velnetro.colorful.adapter;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.net.ErrorCallback;

class ClubInviteErrorCallback extends ErrorCallback {
	final NewFriendListAdapter owner;

	ClubInviteErrorCallback(NewFriendListAdapter owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public void onError(ae error) {
		super.onError(error);
	}

}
