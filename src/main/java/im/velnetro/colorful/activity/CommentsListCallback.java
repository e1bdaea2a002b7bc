/*
 * Receives one page of comments for CircleDetailActivity. It clears the loading flag and, on
 * success, advances the page index when a full page arrived, appends the comments to the end of
 * the activity's list and refreshes it; the footer is set to its end state either way.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.FeedComment;
import com.velnetro.api.response.FeedsCommentsListResponse;

import java.util.List;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

class CommentsListCallback extends ResponseCallback<FeedsCommentsListResponse> {

    final CircleDetailActivity activity;

    CommentsListCallback(CircleDetailActivity circleDetailActivity, Context context) {
        super(context);
        this.activity = circleDetailActivity;
    }

    @Override
    public void onResponse(FeedsCommentsListResponse feedscommentslistresponse) {
        super.onResponse(feedscommentslistresponse);
        activity.isCommentsLoading = false;
        if (feedscommentslistresponse.isSuccess()) {
            // getComments() must be non-null, since size() is called on it directly.
            List<FeedComment> comments = feedscommentslistresponse.getComments();
            // a full page of 10 means more comments may follow
            if (comments.size() >= 10) {
                // For example, 10 comments on page 1 move the index to 2; 7 comments leave it at 1
                // and turn paging off.
                activity.commentPageIndex = 1 + activity.commentPageIndex;
                activity.hasMoreComments = true;
            } else {
                activity.hasMoreComments = false;
            }
            // Older pages go to the end, unlike a newly posted comment, which CommentCallback
            // inserts at index 1.
            activity.comments.addAll(comments);
            activity.refreshComments();
        }
        activity.listFooter.setState(LoadingFooterState.TheEnd);
    }
}
