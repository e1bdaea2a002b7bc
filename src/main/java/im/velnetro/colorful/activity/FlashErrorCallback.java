package im.velnetro.colorful.activity;

import android.content.Context;

import com.network.http.RequestError;

import im.velnetro.colorful.net.ErrorCallback;

class FlashErrorCallback extends ErrorCallback {
    final FlashActivity activity;

    FlashErrorCallback(FlashActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(RequestError error) {
        super.onError(error);
    }
}
