/*
 * Response callback for adding a message to the user's collection. After the base handling, a
 * failed response is only logged with its message and error code. A successful one broadcasts a
 * "me" update and shows a confirmation toast.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.CollectAddResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;
import im.velnetro.colorful.util.LogUtil;

class CollectAddCallback extends ResponseCallback<CollectAddResponse> {

    final ChatActivity activity;

    CollectAddCallback(ChatActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(CollectAddResponse response) {
        super.onResponse(response);
        if (!response.isSuccess()) {
            LogUtil.debug("mm", "msg = " + response.getMsg() + " code = " + response.getErrorCode());
        } else {
            BroadcastSender.broadcastMeUpdate();
            AppUtils.showToastSafe(activity, "已保存到我的收藏");
        }
    }
}
