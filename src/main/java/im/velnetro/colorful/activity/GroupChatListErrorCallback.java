package im.velnetro.colorful.activity;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.network.ErrorCallback;

class GroupChatListErrorCallback extends ErrorCallback {
    final GroupChatListActivity activity;

    GroupChatListErrorCallback(GroupChatListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(ae requestError) {
        super.onError(requestError);
        activity.showEmptyView();
    }
}
