/*
 * When the last row comes into view and hasMore is set, shows the loading footer and requests the
 * next page, using the ctime of the last loaded comment as the cursor.
 */
package im.velnetro.colorful.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentLoadMoreListener2 implements PullToRefreshBase.OnLastItemVisibleListener {
    final VideoCommentFragment2 fragment;

    CommentLoadMoreListener2(VideoCommentFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        if (fragment.hasMore) {
            fragment.listView.getRefreshableView().addFooterView(fragment.footer.getView());
            // Reads the last element, so comments must be non-empty; in the shown code hasMore
            // becomes true only after comments have been added.
            fragment.loadComments(fragment.comments.get(fragment.comments.size() - 1).getCtime());
        }
    }
}
