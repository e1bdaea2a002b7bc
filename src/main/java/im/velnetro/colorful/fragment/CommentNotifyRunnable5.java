/*
 * Pushes an unread comment-notice count into ActivityListFragment2's banner and into the host
 * MainActivity.
 */
package im.velnetro.colorful.fragment;

import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;

class CommentNotifyRunnable5 implements Runnable {
    final ActivityListFragment2 fragment;
    final long count;
    final ArticleCommentNotify notify;

    CommentNotifyRunnable5(ActivityListFragment2 activitylistfragment, long l, ArticleCommentNotify articlecommentnotify) {
        fragment = activitylistfragment;
        count = l;
        notify = articlecommentnotify;
    }

    @Override
    public void run() {
        // The banner is updated only for a positive count with a notice, while the fragment is
        // added and its banner exists. A visible notice counts as content, so the empty layout is
        // hidden (8 is View.GONE).
        if (count > 0L && notify != null && fragment.isAdded() && fragment.bannerView != null) {
            fragment.bannerView.setNotifyCount(count);
            fragment.bannerView.setNotifyIcon(notify.getSenderImg());
            fragment.bannerView.setllCommentNofityVisible(true);
            fragment.emptyLayout.setVisibility(8);
        }
        // The count, zero included, reaches the host whenever the fragment is attached. The host
        // must be a MainActivity for the cast to hold.
        if (fragment.getActivity() != null)
            ((MainActivity) fragment.getActivity()).setNewArticleCount(count);
    }
}
