/*
 * Merges one page of comments into FeedCommentListActivity and updates paging. The spinner stops
 * before the result is checked. A refresh replaces the list, a load-more appends, and a page of
 * fewer than 20 ends paging. The footer returns to Idle after every response.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.widget.ListView;

import com.velnetro.api.response.ComponentCommentGetbyRidResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

class FeedCommentLoadCallback extends ResponseCallback<ComponentCommentGetbyRidResponse> {
    final FeedCommentListActivity activity;

    FeedCommentLoadCallback(FeedCommentListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ComponentCommentGetbyRidResponse t) {
        super.onSuccess(t);
        activity.ensureEmptyView();
        activity.listView.onRefreshComplete();
        if (t.isSuccess()) {

            if (t.getComments() != null && t.getComments().size() > 0) {
                // For example, 7 comments remove the loading footer and set hasMore to false,
                // while a full page of 20 keeps paging on.
                if (t.getComments().size() < 20) {
                    ((ListView) activity.listView.getRefreshableView()).removeFooterView(activity.loadingFooter.getView());
                    activity.hasMore = false;
                } else {
                    // The loading footer is re-added only when exactly one footer view is
                    // attached.
                    if (((ListView) activity.listView.getRefreshableView()).getFooterViewsCount() == 1) {
                        ((ListView) activity.listView.getRefreshableView()).addFooterView(activity.loadingFooter.getView());
                    }
                    activity.hasMore = true;
                }

                if (activity.refreshing) {
                    // A refresh takes the response's list object itself, so later load-more pages
                    // are appended to that same list.
                    activity.comments = t.getComments();
                } else {
                    if (activity.comments != null) {
                        activity.comments.addAll(t.getComments());
                    } else {
                        activity.comments = t.getComments();
                    }
                }
                if (activity.commentAdapter != null) {
                    activity.commentAdapter.notifyDataSetChanged();
                }
            } else if (activity.refreshing && activity.comments != null) {
                activity.comments.clear();
                if (activity.commentAdapter != null) {
                    activity.commentAdapter.notifyDataSetChanged();
                }
            }
            // refreshing is reset only on success, so failed responses keep it set.
            activity.refreshing = false;
        }
        activity.loadingFooter.setState(LoadingFooterState.Idle);
    }
}
