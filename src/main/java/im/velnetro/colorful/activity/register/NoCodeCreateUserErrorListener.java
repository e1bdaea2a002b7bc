package im.velnetro.colorful.activity.register;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.network.ErrorCallback;

class NoCodeCreateUserErrorListener extends ErrorCallback {

    final NoCodeRegisterActivity activity;

    NoCodeCreateUserErrorListener(NoCodeRegisterActivity nocoderegisteractivity,
                                  Context context) {
        super(context);
        activity = nocoderegisteractivity;
    }

    @Override
    public void onError(ae requesterror) {
        super.onError(requesterror);
    }
}
