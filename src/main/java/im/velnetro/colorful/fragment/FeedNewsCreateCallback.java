package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.response.FeedNewsCreateResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;

class FeedNewsCreateCallback extends ResponseCallback<FeedNewsCreateResponse> {

    final InterestingCirclesFragment owner;

    final long localId;

    FeedNewsCreateCallback(InterestingCirclesFragment owner, Context context, long localId) {
        super(context);
        this.owner = owner;
        this.localId = localId;
    }

    @Override
    public void onSuccess(FeedNewsCreateResponse response) {
        super.onSuccess(response);
        owner.isSending = false;
        if (response.isSuccess()) {
            BroadcastSender.broadcastMeUpdate();
            owner.updateFeedId(localId, response.getFeedId(), true);
            AppUtils.showSendResultNotification(true);
        } else {
            AppUtils.showToastSafe(owner.host, "发送失败，请重新发送!");
        }
    }
}
