package im.velnetro.colorful.activity;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.http.ErrorCallback;

class GroupChatDestroyErrorCallback extends ErrorCallback {

    final GroupChatSettingActivity activity;

    GroupChatDestroyErrorCallback(GroupChatSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFailure(ae error) {
        super.onFailure(error);
        this.activity.setSaveContactSwitch(true);
    }

}
