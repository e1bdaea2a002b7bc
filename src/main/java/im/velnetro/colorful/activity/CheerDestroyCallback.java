/*
 * Handles the server's reply to a request that removes a cheer from CircleDetailActivity. It
 * clears the activity's in-flight flag, then refreshes the praise view on success, or calls
 * praise() when the server reports failure.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.FeedsCheerDestroyResponse;

import im.velnetro.colorful.network.ResponseCallback;

class CheerDestroyCallback extends ResponseCallback<FeedsCheerDestroyResponse> {

    final CircleDetailActivity activity;

    CheerDestroyCallback(CircleDetailActivity circleDetailActivity, Context context) {
        super(context);
        this.activity = circleDetailActivity;
    }

    @Override
    public void onResponse(FeedsCheerDestroyResponse feedsCheerDestroyResponse) {
        super.onResponse(feedsCheerDestroyResponse);
        // Reset ahead of the branch so neither outcome leaves the activity marked as busy.
        activity.isPraiseInFlight = false;
        if (feedsCheerDestroyResponse.isSuccess()) {
            activity.refreshPraiseView();
        } else {
            activity.praise();
        }
    }
}
