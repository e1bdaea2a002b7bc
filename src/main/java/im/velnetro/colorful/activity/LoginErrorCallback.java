package im.velnetro.colorful.activity;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.network.ErrorCallback;

class LoginErrorCallback extends ErrorCallback {
    final LoginActivity activity;

    LoginErrorCallback(LoginActivity act, Context context) {
        super(context);
        this.activity = act;
    }

    @Override
    public void onError(ae error) {
        super.onError(error);
    }
}
