/*
 * Handles one page from the paged comment request. It clears the loading flag, removes any
 * load-more footer and ends the pull-to-refresh animation. It then replaces the list on the first
 * page or appends otherwise. The empty hint is updated whatever the outcome.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.domain.Comment;
import com.velnetro.api.response.ComponentCommentGetResponse;

import im.velnetro.colorful.network.ResponseCallback;

import java.util.List;

class CommentLoadCallback extends
        ResponseCallback<ComponentCommentGetResponse> {
    final VideoCommentFragment2 fragment;


    CommentLoadCallback(VideoCommentFragment2 fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ComponentCommentGetResponse response) {
        super.onSuccess(response);
        fragment.loading = false;
        if (fragment.listView.getRefreshableView().getFooterViewsCount() > 0) {
            fragment.listView.getRefreshableView().removeFooterView(fragment.footer.getView());
        }
        fragment.listView.onRefreshComplete();
        if (response.isSuccess()) {
            List<Comment> list = response.getComments();
            if (list != null && list.size() > 0) {
                // The page size is taken as 20: a page of 13 sets hasMore to false, and a full
                // page of 20 keeps it true even when nothing older remains.
                if (list.size() < 20) {
                    fragment.hasMore = false;
                } else {
                    fragment.hasMore = true;
                }
                // firstPage is set by pull-to-refresh. The old rows are cleared only once the new
                // data has arrived, so they stay visible until then.
                if (fragment.firstPage) {
                    fragment.comments.clear();
                    fragment.comments.addAll(list);
                    fragment.firstPage = false;
                } else {
                    fragment.comments.addAll(list);
                }
                // commentDate becomes the ctime of the first row, which the polling loop passes to
                // loadNewest.
                fragment.commentDate = fragment.comments.get(0).getCtime();
                fragment.adapter.notifyDataSetChanged();
            } else {
                // An empty or missing page sets commentDate to 0 and leaves the list and hasMore
                // as they were.
                fragment.commentDate = 0L;
            }
        }
        fragment.updateEmptyHint();
    }
}
