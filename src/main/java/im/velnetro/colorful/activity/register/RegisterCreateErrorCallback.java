package im.velnetro.colorful.activity.register;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.network.ErrorCallback;

class RegisterCreateErrorCallback extends ErrorCallback {

    final RegisterActivity2 activity;

    RegisterCreateErrorCallback(RegisterActivity2 activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(ae requestError) {
        super.onError(requestError);
    }
}
