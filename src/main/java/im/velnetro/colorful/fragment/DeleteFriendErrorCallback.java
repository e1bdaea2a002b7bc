/*
 * Error path of the delete-friend request: after the base error handling, it logs the error
 * message.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class DeleteFriendErrorCallback extends ErrorCallback {
	final DeleteFriendConfirmListener parent;
	
	DeleteFriendErrorCallback(DeleteFriendConfirmListener parent, Context context) {
		super(context);
		this.parent = parent;
	}
	
	@Override
	public void onError(com.android.volley.VolleyError error) {
		super.onError(error);
		// The local contact, the conversation and the list are left untouched on error.
		LogUtil.log("mm", "errorMsg = " + error.getMessage());
	}
}
