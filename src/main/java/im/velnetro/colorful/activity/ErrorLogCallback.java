package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class ErrorLogCallback extends ErrorCallback {
    final MainActivity activity;

    ErrorLogCallback(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        LogUtil.log("MainActivity", "errorMsg = " + error.getMessage());
        super.onError(error);
    }
}
