/*
 * Handles the server reply to a card feed create request, after the base ResponseCallback has run.
 * On success it shows the send-result notification, broadcasts a "me" update, and closes the
 * activity with RESULT_OK. A reply flagged unsuccessful goes to the activity's postDelayedRefresh
 * instead.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Context;

import com.velnetro.api.response.FeedCardCreateResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;

class FeedCardCreateCallback extends ResponseCallback<FeedCardCreateResponse> {

    final CirclePublishActivity activity;

    FeedCardCreateCallback(CirclePublishActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(FeedCardCreateResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            AppUtils.showSendResultNotification(true);
            BroadcastSender.broadcastMeUpdate();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.postDelayedRefresh();
        }
    }
}
