/*
 * Applies one page of comments to the fragment. On any response it first makes sure the empty view
 * exists, removes the load-more footer and ends the refresh spinner. On success with a non-empty
 * page it sets hasMore from the page size and either replaces the list (first page) or appends to
 * it.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.domain.Comment;
import com.velnetro.api.response.ComponentCommentGetResponse;

import im.velnetro.colorful.network.ResponseCallback;

import java.util.List;

class  CommentListCallback extends ResponseCallback<ComponentCommentGetResponse> {
    final ArticleCommentFragment fragment;

    CommentListCallback(ArticleCommentFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ComponentCommentGetResponse rsp) {
        super.onSuccess(rsp);
        fragment.updateEmptyView();
        // This cleanup runs before the success check, so a failed or empty response still stops
        // the spinner and footer.
        if (fragment.commentListView.getRefreshableView().getFooterViewsCount() > 0) {
            fragment.commentListView.getRefreshableView().removeFooterView(fragment.loadMoreFooter.getView());
        }
        fragment.commentListView.onRefreshComplete();
        if (rsp.isSuccess()) {
            List<Comment> comments = rsp.getComments();
            // An empty page returns early, so hasMore, firstPage and the list keep their previous
            // values.
            if (comments == null || comments.size() <= 0) {
                return;
            }
            // 20 is taken as a full page: 20 comments gives hasMore true, 7 gives false.
            if (comments.size() >= 20) {
                fragment.hasMore = true;//返回20个有可能有下一页
            } else {
                fragment.hasMore = false;
            }
            if (fragment.firstPage) {
                // The cursor resets to 0 when the first page replaces the list.
                fragment.commentDate = 0L;
                fragment.comments.clear();
                fragment.comments.addAll(comments);
                fragment.firstPage = false;
            } else {
                fragment.comments.addAll(comments);
            }
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
