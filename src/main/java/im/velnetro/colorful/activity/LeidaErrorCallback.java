package im.velnetro.colorful.activity;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.network.ErrorCallback;

class LeidaErrorCallback extends ErrorCallback {

    final LeidaActivity activity;

    LeidaErrorCallback(LeidaActivity _activity, Context context) {
        super(context);
        activity = _activity;
    }

    @Override
    public void onError(ae error) {
        super.onError(error);
    }
}
