/*
 * Error handler for the friend-list request made by QqLoginHelper.loadFriends; it leaves all
 * handling to the base ErrorCallback.
 */
package im.velnetro.colorful.share;

import android.content.Context;

import im.velnetro.colorful.network.ErrorCallback;

final class FriendsErrorCallback extends ErrorCallback {

	final QqLoginHelper helper;
	
	FriendsErrorCallback(QqLoginHelper helper, Context context) {
	    super(context);
	    this.helper = helper;
    }

	@Override
	public void onError(com.android.volley.VolleyError requestError) {
		super.onError(requestError);
	}

}
