package im.velnetro.colorful.activity;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.net.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class AccountManageErrorCallback extends ErrorCallback {
    final AccountManageActivity activity;

    AccountManageErrorCallback(AccountManageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(ae requestError) {
        super.onError(requestError);
        LogUtil.d(getClass().getSimpleName(), "error = " + requestError.getMessage());
    }
}
