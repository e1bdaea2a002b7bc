package im.velnetro.colorful.activity;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.net.ErrorCallback;

class FeedBackErrorCallback extends ErrorCallback {
    final FeedBackActivity activity;

    FeedBackErrorCallback(FeedBackActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(ae requestError) {
        super.onError(requestError);
    }
}
