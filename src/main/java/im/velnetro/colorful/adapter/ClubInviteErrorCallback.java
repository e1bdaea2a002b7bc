/*
 * Error callback for the call made in agreeClubInvite. Unlike the other error callbacks here, it
 * adds no log or toast and only runs the base handling.
 */
package im.velnetro.colorful.adapter;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class ClubInviteErrorCallback extends ErrorCallback {
	final NewFriendListAdapter owner;

	ClubInviteErrorCallback(NewFriendListAdapter owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public void onError(VolleyError error) {
		super.onError(error);
	}

}
