package im.velnetro.colorful.activity;

import android.content.Context;

import com.network.request.RequestError;

import im.velnetro.colorful.callback.ErrorCallback;

class PersonalRoleErrorCallback extends ErrorCallback {
    final EditPersonalInfoActivity activity;
    final String avatarUrl;
    final String name;
    final int sex;

    PersonalRoleErrorCallback(EditPersonalInfoActivity activity, Context context, String avatarUrl, String name, int sex) {
        super(context);
        this.activity = activity;
        this.avatarUrl = avatarUrl;
        this.name = name;
        this.sex = sex;
    }

    @Override
    public void onError(RequestError error) {
        super.onError(error);
        if (avatarUrl == null && name == null) {
            activity.checkSexRadio(sex);
        }
    }
}
