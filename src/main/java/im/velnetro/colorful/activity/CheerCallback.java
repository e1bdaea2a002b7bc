/*
 * Handles the server's reply to a cheer request sent from CircleDetailActivity. It clears the
 * activity's in-flight flag, then refreshes the praise view when the server reports success, or
 * calls unpraise() when it reports failure.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.FeedsCheerResponse;

import im.velnetro.colorful.network.ResponseCallback;

class CheerCallback extends ResponseCallback<FeedsCheerResponse> {

    final CircleDetailActivity activity;

    CheerCallback(CircleDetailActivity circleDetailActivity, Context context) {
        super(context);
        this.activity = circleDetailActivity;
    }

    @Override
    public void onResponse(FeedsCheerResponse feedsCheerResponse) {
        super.onResponse(feedsCheerResponse);
        // Cleared before the success check so the flag is reset on both branches and another
        // toggle can start.
        activity.isPraiseInFlight = false;
        if (feedsCheerResponse.isSuccess()) {
            activity.refreshPraiseView();
        } else {
            activity.unpraise();
        }
    }
}
