/*
 * Runnable that marks the current publishFeed as failed. It broadcasts the local failure, records
 * the failed status in FeedManager with server id 0 under the current role, and shows a failure
 * notification.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.FeedManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;

class PublishFailedTask implements Runnable {

    final CirclePublishActivity activity;

    PublishFailedTask(CirclePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BroadcastSender.broadcastLocalFeedFailed(activity.publishFeed.getFeedId());
        FeedManager.updateFeedSendingStatusFromServer(false,
                activity.publishFeed.getFeedId(),
                0l,
                ColorfulApplication.getCurrentRole().getId(),
                0);
        AppUtils.showSendResultNotification(false);
    }
}
