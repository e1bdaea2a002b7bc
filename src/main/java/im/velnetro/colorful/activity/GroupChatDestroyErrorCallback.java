/*
 * Runs when the remove-from-contacts request fails at the network level: after the base error
 * handling it turns the save switch back on, since the group stays in the contacts.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class GroupChatDestroyErrorCallback extends ErrorCallback {

    final GroupChatSettingActivity activity;

    GroupChatDestroyErrorCallback(GroupChatSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFailure(VolleyError error) {
        super.onFailure(error);
        this.activity.setSaveContactSwitch(true);
    }

}
