package im.velnetro.colorful.activity.register;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.network.ErrorCallback;

class RegisterRequestErrorCallback extends ErrorCallback {

    final RegisterActivity2 activity;

    RegisterRequestErrorCallback(RegisterActivity2 activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(ae requestError) {
        super.onError(requestError);
    }
}
