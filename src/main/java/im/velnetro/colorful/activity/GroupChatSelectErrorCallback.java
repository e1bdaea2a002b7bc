/*
 * Runs when the saved-state lookup fails at the network level; it only does the base error
 * handling, so the saved flag and the switch keep their current values.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class GroupChatSelectErrorCallback extends ErrorCallback {

    final GroupChatSettingActivity activity;

    GroupChatSelectErrorCallback(GroupChatSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFailure(VolleyError error) {
        super.onFailure(error);
    }

}
