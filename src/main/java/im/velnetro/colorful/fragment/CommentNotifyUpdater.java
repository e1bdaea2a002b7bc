package im.velnetro.colorful.fragment;

import android.view.View;

import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;

class CommentNotifyUpdater implements Runnable {
    final CommentNotifyFragment fragment;
    final long userId;
    final ArticleCommentNotify notification;

    CommentNotifyUpdater(CommentNotifyFragment fragment, long userId, ArticleCommentNotify notification) {
        this.fragment = fragment;
        this.userId = userId;
        this.notification = notification;
    }
    @Override
    public void run() {
        if (userId > 0 && notification != null && fragment.commentNotifyLayout != null && fragment.getActivity() != null) {
            String message = String.format(fragment.getActivity().getString(R.string.new_comment_alert), userId);
            fragment.countView.setText(message);
            fragment.loadAvatar(notification.getSenderImg());
            fragment.commentNotifyLayout.setVisibility(View.VISIBLE);
        }
        if (fragment.getActivity() != null) {
            ((MainActivity) fragment.getActivity()).setNewArticleCount(userId);
        }
    }
}
