/*
 * Handles a failed friend-accept call started by NewFriendListAdapter.acceptFriend. It logs the
 * error message, shows a failure toast through the adapter's host activity, then passes the error
 * to the base ErrorCallback.
 */
package im.velnetro.colorful.adapter;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class AcceptFriendErrorCallback extends ErrorCallback {
	final NewFriendListAdapter owner;

	AcceptFriendErrorCallback(NewFriendListAdapter owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public void onError(VolleyError error) {
        LogUtil.log("NewFriendListAdapter", "errMsg = " + error.getMessage());
		// The toast text is read from the adapter's host activity, not from the context given to
		// the constructor.
		AppUtils.showToastSafe(owner.host, owner.host.getString(R.string.add_err));
        super.onError(error);
	}

}
