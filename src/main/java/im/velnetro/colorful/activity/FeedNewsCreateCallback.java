/*
 * Handles the reply to a news feed create request after the base ResponseCallback has run. A
 * successful reply hands the server-assigned feed id to the activity's scheduleRefresh; an
 * unsuccessful one calls postDelayedRefresh.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.FeedNewsCreateResponse;

import im.velnetro.colorful.network.ResponseCallback;

class FeedNewsCreateCallback extends
        ResponseCallback<FeedNewsCreateResponse> {

    final CirclePublishActivity activity;

    FeedNewsCreateCallback(CirclePublishActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(FeedNewsCreateResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            activity.scheduleRefresh(response.getFeedId());
        } else {
            activity.postDelayedRefresh();
        }
    }
}
