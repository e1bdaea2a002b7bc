package im.velnetro.colorful.fragment;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.callback.ErrorCallback;

class HofErrorCallback extends ErrorCallback {
    final HofFragment owner;

    HofErrorCallback(HofFragment fragment, Context context) {
        super(context);
        owner = fragment;
    }

    @Override
    public void onFailure(ae requestError) {
        super.onFailure(requestError);
        owner.refreshList.j();
    }
}
