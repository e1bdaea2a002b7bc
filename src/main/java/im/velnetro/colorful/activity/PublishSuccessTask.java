/*
 * Runnable that completes a publish once the server has assigned serverFeedId. It broadcasts the
 * pairing of publishFeed's local id with the server id, marks the feed as sent in FeedManager
 * under the current role, and shows a success notification.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.FeedManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;
import im.velnetro.colorful.util.LogUtil;

class PublishSuccessTask implements Runnable {

    final CirclePublishActivity activity;

    /**
     * Id assigned by the server, recorded alongside the local feed id.
     */
    final long serverFeedId;

    PublishSuccessTask(CirclePublishActivity activity, long serverFeedId) {
        this.activity = activity;
        this.serverFeedId = serverFeedId;
    }

    @Override
    public void run() {
        LogUtil.log("feed", "sendSuccess");
        BroadcastSender.broadcastLocalFeedSuccess(activity.publishFeed.getFeedId(), serverFeedId);
        FeedManager.updateFeedSendingStatusFromServer(true,
                activity.publishFeed.getFeedId(),
                serverFeedId,
                ColorfulApplication.getCurrentRole().getId(),
                0);
        AppUtils.showSendResultNotification(true);
    }
}
