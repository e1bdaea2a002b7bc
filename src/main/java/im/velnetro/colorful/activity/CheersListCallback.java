/*
 * Receives one page of cheer actions for CircleDetailActivity and updates the activity's paging
 * state. The loading flag is cleared first; on success the page index and hasMoreCheers follow the
 * server's hasNext value, and the actions are merged into the activity's list before the adapter
 * is told to redraw.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.FeedAction;
import com.velnetro.api.response.FeedsCheersListResponse;

import java.util.List;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.widget.LoadingFooterState;

class CheersListCallback extends ResponseCallback<FeedsCheersListResponse> {

    final CircleDetailActivity activity;

    CheersListCallback(CircleDetailActivity circleDetailActivity, Context context) {
        super(context);
        this.activity = circleDetailActivity;
    }

    @Override
    public void onResponse(FeedsCheersListResponse feedscheerslistresponse) {
        super.onResponse(feedscheerslistresponse);
        // Logs the raw hasNext value; the log tolerates null, but the unboxing below does not.
        LogUtil.log("hasNext", (new StringBuilder()).append("").append(feedscheerslistresponse.getHasNext()).toString());
        activity.isCheersLoading = false;
        if (feedscheerslistresponse.isSuccess()) {
            // getHasNext() must be non-null here, since booleanValue() on a null Boolean throws
            // NullPointerException.
            if (feedscheerslistresponse.getHasNext().booleanValue()) {
                // The index advances only when another page exists, e.g. from 1 to 2, so the next
                // request asks for the following page.
                activity.cheerPageIndex = 1 + activity.cheerPageIndex;
                activity.hasMoreCheers = true;
            } else {
                activity.hasMoreCheers = false;
            }
            List<FeedAction> actions = feedscheerslistresponse.getActions();
            if (actions != null) {
                // Passed to mergeLikeActions rather than appended directly, so the activity
                // decides how these actions join the ones already held.
                activity.mergeLikeActions(actions);
                activity.commentAdapter.notifyDataSetChanged();
            }
        }
        // Runs for both success and failure responses, so the footer never stays in a loading
        // state after a reply.
        activity.listFooter.setState(LoadingFooterState.TheEnd);
    }
}
