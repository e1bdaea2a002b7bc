/*
 * Carries an unread comment count and the newest notification into FirmMainFragment's handler
 * queue. When it runs, it updates the fragment's notification view and reports the count to the
 * host activity.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;

/**
 * 更新评论提醒
 */
class CommentNotifyRunnable2 implements Runnable {
    final FirmMainFragment owner;
    /**
     * Holds the unread comment count computed by onCommentNotifyChanged, not a time; it fills the
     * new_comment_alert format.
     */
    final long timestamp;
    final ArticleCommentNotify notify;

    CommentNotifyRunnable2(FirmMainFragment fragment, long l, ArticleCommentNotify commentNotify) {
        owner = fragment;
        timestamp = l;
        notify = commentNotify;
    }

    @Override
    public void run() {
        //设置评论提醒信息
        if (timestamp > 0 && notify != null && owner.commentNotifyView != null && owner.getActivity() != null) {
            owner.commentCountText.setText(String.format(owner.getActivity().getString(R.string.new_comment_alert), timestamp));
            owner.loadHeadImage(notify.getSenderImg());
            owner.commentNotifyView.setVisibility(View.VISIBLE);
        }
        //通知主界面新评论数
        if (owner.getActivity() != null)
            ((MainActivity) owner.getActivity()).setNewArticleCount(timestamp);
    }
}
