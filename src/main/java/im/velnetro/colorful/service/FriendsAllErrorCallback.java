package im.velnetro.colorful.service;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

/**
 * 刷新好友列表失败
 */
final class FriendsAllErrorCallback extends ErrorCallback {
    final boolean showProgress;

    FriendsAllErrorCallback(Context context, boolean showProgress) {
        super(context);
        this.showProgress = showProgress;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        LogUtil.log("ColorfulMessageService", "refreshFriendList error = " + error);
    }
}
