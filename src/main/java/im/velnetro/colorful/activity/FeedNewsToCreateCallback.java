/*
 * Handles the reply to a news-to feed create request. On success it broadcasts a "me" update, then
 * a local-feed success that pairs publishFeed's local id with the server's feed id, and shows a
 * success toast. An unsuccessful reply is only logged with its error code and message.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.FeedNewsToCreateResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;
import im.velnetro.colorful.util.LogUtil;

class FeedNewsToCreateCallback extends
        ResponseCallback<FeedNewsToCreateResponse> {

    final CirclePublishActivity activity;

    FeedNewsToCreateCallback(CirclePublishActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(FeedNewsToCreateResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            BroadcastSender.broadcastMeUpdate();
            BroadcastSender.broadcastLocalFeedSuccess(activity.publishFeed.getFeedId(), response.getFeedId()
                    .longValue());
            AppUtils.showToastSafe(activity.getApplicationContext(), "发送成功");
        } else {
            LogUtil.log("mm", "++++++++msg = " + response.getErrorCode() + " msg = " + response.getMsg());
        }
    }
}
