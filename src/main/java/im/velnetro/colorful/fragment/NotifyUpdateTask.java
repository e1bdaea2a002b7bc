/*
 * Pushes an article comment notification count to the UI. When the count is positive and a
 * notification exists, the ActivityListFragment3 header shows the count, the sender image and the
 * notify row, and the empty layout is hidden. The count then goes to MainActivity for any value,
 * including zero.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;

class NotifyUpdateTask implements Runnable {
    final ActivityListFragment3 host;
    final long notifyCount;
    final ArticleCommentNotify notification;

    NotifyUpdateTask(ActivityListFragment3 host, long notifyCount, ArticleCommentNotify notification) {
        this.host = host;
        this.notifyCount = notifyCount;
        this.notification = notification;
    }

    @Override
    public void run() {
        if (notifyCount > 0 && notification != null) {
            // The header is touched only while the host is added and its headerView exists,
            // because the task can run after the fragment is no longer added.
            if (host.isAdded() && host.headerView != null) {
                host.headerView.setNotifyCount(notifyCount);
                host.headerView.setNotifyIcon(notification.getSenderImg());
                host.headerView.setllCommentNofityVisible(true);
                host.emptyLayout.setVisibility(View.GONE);
            }
        }

        // The cast requires the host's activity to be a MainActivity.
        if (host.getActivity() != null) {
            ((MainActivity) host.getActivity()).setNewArticleCount(notifyCount);
        }
    }
}
