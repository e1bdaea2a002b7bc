package im.velnetro.colorful.activity;

import android.content.Context;

import com.network.request.RequestError;

import im.velnetro.colorful.callback.ErrorCallback;

class ClubInfoDefaultErrorCallback extends ErrorCallback {
    final EditClubInfoActivity activity;

    ClubInfoDefaultErrorCallback(EditClubInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(RequestError error) {
        super.onError(error);
    }
}
