package im.velnetro.colorful.activity;

import android.content.Context;

import com.network.request.RequestError;

import im.velnetro.colorful.callback.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class PersonalInfoErrorCallback extends ErrorCallback {
    final EditPersonalInfoActivity activity;

    PersonalInfoErrorCallback(EditPersonalInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(RequestError error) {
        super.onError(error);
        LogUtil.log(getClass().getSimpleName(), "emsg = " + error.getMessage());
    }
}
