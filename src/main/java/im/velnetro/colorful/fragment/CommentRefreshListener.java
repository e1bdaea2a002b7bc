/*
 * Handles pull-to-refresh: marks the next result as the first page, then loads comments with the
 * current time as the cursor.
 */
package im.velnetro.colorful.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Date;

class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final VideoCommentFragment2 fragment;

    CommentRefreshListener(VideoCommentFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The flag is set before the request, so CommentLoadCallback replaces the list instead of
        // appending to it.
        fragment.firstPage = true;
        fragment.loadComments(new Date().getTime());
    }
}
