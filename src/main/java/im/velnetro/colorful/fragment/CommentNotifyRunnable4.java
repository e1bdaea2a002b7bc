/*
 * Applies a comment notification to LatestInfoFragment3's banner header and reports the unread
 * count to MainActivity.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;

class CommentNotifyRunnable4 implements Runnable {

    final LatestInfoFragment3 fragment;
    final long notifyCount;
    final ArticleCommentNotify notify;

    CommentNotifyRunnable4(final LatestInfoFragment3 f, final long c, final ArticleCommentNotify n) {
        fragment = f;
        notifyCount = c;
        notify = n;
    }

    @Override
    public void run() {
        // The header row is shown only for a positive count with a notification, while the
        // fragment is added and its banner exists. The empty view is hidden because the row now
        // counts as content.
        if (notifyCount > 0 && notify != null && fragment.isAdded() && fragment.bannerView != null) {
            fragment.bannerView.setNotifyCount(notifyCount);
            fragment.bannerView.setNotifyIcon(notify.getSenderImg());
            fragment.bannerView.setllCommentNofityVisible(true);
            fragment.emptyView5.setVisibility(View.GONE);
        }
        // The count, zero included, is passed on whenever the fragment has an activity, and that
        // activity is cast to MainActivity.
        if (fragment.getActivity() != null)
            ((MainActivity) fragment.getActivity()).setNewArticleCount(notifyCount);
    }
}
