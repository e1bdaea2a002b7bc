/*
 * Receives one page of repost actions for CircleDetailActivity. It clears the loading flag and, on
 * success, advances the page index and sets hasMoreForwards from the server's hasNext value,
 * appending any actions to the repost list before redrawing; the footer is set to its end state
 * either way.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.FeedAction;
import com.velnetro.api.response.FeedsForwardsListResponse;

import java.util.List;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

class ForwardsListCallback extends ResponseCallback<FeedsForwardsListResponse> {

    final CircleDetailActivity activity;

    ForwardsListCallback(CircleDetailActivity circleDetailActivity, Context context) {
        super(context);
        this.activity = circleDetailActivity;
    }

    @Override
    public void onResponse(FeedsForwardsListResponse feedsforwardslistresponse) {
        super.onResponse(feedsforwardslistresponse);
        activity.isForwardsLoading = false;
        if (feedsforwardslistresponse.isSuccess()) {
            // getHasNext() must be non-null, since booleanValue() on a null Boolean throws
            // NullPointerException.
            if (feedsforwardslistresponse.getHasNext().booleanValue()) {
                // With more pages the index steps forward, e.g. from 2 to 3.
                activity.forwardPageIndex = 1 + activity.forwardPageIndex;
                activity.hasMoreForwards = true;
            } else {
                activity.hasMoreForwards = false;
            }
            List<FeedAction> actions = feedsforwardslistresponse.getActions();
            // A null or empty list skips both the append and the redraw. Unlike cheers, actions
            // are appended directly rather than merged.
            if (actions != null && actions.size() > 0) {
                activity.repostActions.addAll(actions);
                activity.commentAdapter.notifyDataSetChanged();
            }
        }
        activity.listFooter.setState(LoadingFooterState.TheEnd);
    }
}
