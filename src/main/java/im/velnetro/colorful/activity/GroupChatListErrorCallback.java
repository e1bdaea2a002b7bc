/*
 * Error callback for a group list request from GroupChatListActivity. After the base ErrorCallback
 * runs, the activity is told to show its empty view, and activity.items is left as it is.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class GroupChatListErrorCallback extends ErrorCallback {
    final GroupChatListActivity activity;

    GroupChatListErrorCallback(GroupChatListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError requestError) {
        super.onError(requestError);
        activity.showEmptyView();
    }
}
