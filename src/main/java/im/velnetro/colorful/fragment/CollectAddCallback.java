package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.response.CollectAddResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;
import im.velnetro.colorful.util.LogUtil;

class CollectAddCallback extends ResponseCallback<CollectAddResponse> {

    final ArticeInfoFragment fragment;

    CollectAddCallback(ArticeInfoFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CollectAddResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            AppUtils.showToastSafe(context, "已保存到我的收藏");
            BroadcastSender.broadcastMeUpdate();
        } else {
            LogUtil.log("ArticeInfoFragment", "msg = " + response.getMsg() + " code = " + response.getErrorCode());
        }
    }
}
