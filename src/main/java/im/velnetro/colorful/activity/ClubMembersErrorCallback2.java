/*
 * Error callback paired with ClubMembersCallback2. A failed member request is left entirely to the
 * base ErrorCallback, and GroupChatMemberListActivity's member list is not touched.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class ClubMembersErrorCallback2 extends ErrorCallback {
    final GroupChatMemberListActivity activity;

    ClubMembersErrorCallback2(GroupChatMemberListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError requestError) {
        super.onError(requestError);
    }
}
