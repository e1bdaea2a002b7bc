/*
 * Handles the reply to an image feed create request after the base ResponseCallback has run. A
 * successful reply hands the server-assigned feed id to the activity's scheduleRefresh; an
 * unsuccessful one calls postDelayedRefresh.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.FeedImageCreateResponse;

import im.velnetro.colorful.network.ResponseCallback;

class FeedImageCreateCallback extends
        ResponseCallback<FeedImageCreateResponse> {

    final CirclePublishActivity activity;

    FeedImageCreateCallback(CirclePublishActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(FeedImageCreateResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            activity.scheduleRefresh(response.getFeedId());
        } else {
            activity.postDelayedRefresh();
        }
    }
}
