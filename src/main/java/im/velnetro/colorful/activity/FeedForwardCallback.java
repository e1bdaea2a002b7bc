/*
 * Handles the server reply to a repost request. On success it broadcasts a "me" update, then
 * broadcasts the reposted feed as JSON with the isNestedRepost flag, and finally passes the new
 * feed id to scheduleRefresh. An unsuccessful reply goes to postDelayedRefresh.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.os.Bundle;

import com.velnetro.api.response.FeedsForwardResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.BroadcastSender;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;

class FeedForwardCallback extends
        ResponseCallback<FeedsForwardResponse> {

    final CirclePublishActivity activity;

    FeedForwardCallback(CirclePublishActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(FeedsForwardResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            BroadcastSender.broadcastMeUpdate();
            LogUtil.log("CirclePublishActivity", "sendRepostFeed");
            // The count is raised locally before serializing, so the broadcast carries the new
            // value; for example, 7 forwards becomes 8.
            activity.repostFeed.setForwardNum(activity.repostFeed.getForwardNum() + 1);
            Bundle bundle = new Bundle();
            bundle.putString("feed_string", JsonUtils.toJson(activity.repostFeed));
            bundle.putBoolean("feed_is_repost", activity.isNestedRepost);
            BroadcastSender.broadcastInterestingCirclesUpdate(bundle);
            activity.scheduleRefresh(response.getFeedId());
        } else {
            activity.postDelayedRefresh();
        }
    }
}
