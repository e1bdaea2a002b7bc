package im.velnetro.colorful.activity;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.network.ErrorCallback;

class CheerErrorCallback extends ErrorCallback {

    final CircleDetailActivity activity;

    CheerErrorCallback(CircleDetailActivity circleDetailActivity, Context context) {
        super(context);
        this.activity = circleDetailActivity;
    }

    @Override
    public void onError(ae requestError) {
        super.onError(requestError);
        activity.isPraiseInFlight = false;
        activity.unpraise();
    }
}
