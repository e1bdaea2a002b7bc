package im.velnetro.colorful.activity;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.net.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class RequestErrorCallback extends ErrorCallback {

    final ChatActivity activity;

    RequestErrorCallback(ChatActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(ae error) {
        super.onError(error);
        LogUtil.debug("mm", "error = " + error.getMessage());
    }
}
