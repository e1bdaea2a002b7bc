package im.velnetro.colorful.activity;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.network.ErrorCallback;

class ClubMembersErrorCallback2 extends ErrorCallback {
    final GroupChatMemberListActivity activity;

    ClubMembersErrorCallback2(GroupChatMemberListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(ae requestError) {
        super.onError(requestError);
    }
}
