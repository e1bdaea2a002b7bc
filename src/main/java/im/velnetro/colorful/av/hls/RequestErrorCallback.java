package im.velnetro.colorful.av.hls;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

/**
 * Error callback for the upload screen's requests. It passes the context to ErrorCallback and
 * handles errors only through the base class.
 */
class RequestErrorCallback extends ErrorCallback {
    final HLSUploadActivity activity;

    RequestErrorCallback(HLSUploadActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
    }
}
