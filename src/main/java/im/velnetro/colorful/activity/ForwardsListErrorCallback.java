/*
 * Handles a failed repost-list request: it clears the loading flag, ends the footer's loading
 * state, and turns off further paging only when the device reports no network.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.receiver.NetworkDetectorReceiver;
import im.velnetro.colorful.widget.LoadingFooterState;

class ForwardsListErrorCallback extends ErrorCallback {

    final CircleDetailActivity activity;

    ForwardsListErrorCallback(CircleDetailActivity circleDetailActivity, Context context) {
        super(context);
        this.activity = circleDetailActivity;
    }

    @Override
    public void onError(VolleyError requestError) {
        super.onError(requestError);
        activity.isForwardsLoading = false;
        activity.listFooter.setState(LoadingFooterState.TheEnd);
        // Any other error leaves hasMoreForwards as it was.
        if (!NetworkDetectorReceiver.isNetworkAvailable()) {
            activity.hasMoreForwards = false;
        }
    }
}
