/*
 * Error callback held for a RemoveGroupChatClickListener. It defers entirely to the base
 * ErrorCallback and changes no list or stored state.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class GroupRoleErrorCallback extends ErrorCallback {
    final RemoveGroupChatClickListener parent;

    GroupRoleErrorCallback(RemoveGroupChatClickListener parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onError(VolleyError requestError) {
        super.onError(requestError);
    }
}
