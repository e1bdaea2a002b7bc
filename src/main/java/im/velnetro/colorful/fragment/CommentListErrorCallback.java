/*
 * Handles a failed comment load by cleaning up the same way CommentListCallback does: it ensures
 * the empty view, removes the load-more footer, resets it to Idle and ends the refresh spinner.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

class CommentListErrorCallback extends ErrorCallback {
    final ArticleCommentFragment fragment;

    CommentListErrorCallback(ArticleCommentFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        fragment.updateEmptyView();
        if (fragment.commentListView.getRefreshableView().getFooterViewsCount() > 0) {
            fragment.commentListView.getRefreshableView().removeFooterView(fragment.loadMoreFooter.getView());
        }
        fragment.loadMoreFooter.setState(LoadingFooterState.Idle);
        fragment.commentListView.onRefreshComplete();
    }
}
