/*
 * Handles the reply to a text feed create request after the base ResponseCallback has run. A
 * successful reply hands the server-assigned feed id to the activity's scheduleRefresh; an
 * unsuccessful one calls postDelayedRefresh.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.FeedTextCreateResponse;

import im.velnetro.colorful.network.ResponseCallback;

class FeedTextCreateCallback extends
        ResponseCallback<FeedTextCreateResponse> {

    final CirclePublishActivity activity;

    FeedTextCreateCallback(CirclePublishActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(FeedTextCreateResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            activity.scheduleRefresh(response.getFeedId());
        } else {
            activity.postDelayedRefresh();
        }
    }
}
