package im.velnetro.colorful.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

    final ArticleCommentFragment fragment;

    CommentLoadMoreListener(ArticleCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        if (fragment.hasMore && fragment.comments.size() > 0) {
            if (fragment.commentListView.getRefreshableView().getFooterViewsCount() == 0) {
                fragment.commentListView.getRefreshableView().addFooterView(fragment.loadMoreFooter.getView());
            }
            fragment.loadComments(fragment.comments.get(fragment.comments.size() - 1).getCtime());
        }
    }
}
