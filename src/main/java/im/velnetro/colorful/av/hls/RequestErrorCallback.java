package im.velnetro.colorful.av.hls;

import android.content.Context;

import com.network.request.RequestError;

import im.velnetro.colorful.net.ErrorCallback;

class RequestErrorCallback extends ErrorCallback {
    final HLSUploadActivity activity;

    RequestErrorCallback(HLSUploadActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(RequestError error) {
        super.onError(error);
    }
}
