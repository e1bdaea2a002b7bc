/*
 * Runs on the fragment's handler to show an unread comment-reply count. When the count is
 * positive, a notify exists and the fragment is still added, the header shows the count and sender
 * image and the inline empty view is hidden.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;

class CommentNotifyRunnable3 implements Runnable {
    final LatestInfoFragment2 fragment;
    final ArticleCommentNotify notify;
    final long count;

    CommentNotifyRunnable3(LatestInfoFragment2 fragment, long count, ArticleCommentNotify notify) {
        this.fragment = fragment;
        this.count = count;
        this.notify = notify;
    }

    @Override
    public void run() {
        if (count > 0 && notify != null && fragment.isAdded() && fragment.headerView != null) {
            fragment.headerView.setNotifyCount(count);
            fragment.headerView.setNotifyIcon(notify.getSenderImg());
            fragment.headerView.setllCommentNofityVisible(true);
            fragment.emptyView4.setVisibility(View.GONE);
        }
        // The activity gets the count even when it is zero or notify is null.
        if (fragment.getActivity() != null) {
            ((MainActivity) fragment.getActivity()).setNewArticleCount(count);
        }
    }

}
