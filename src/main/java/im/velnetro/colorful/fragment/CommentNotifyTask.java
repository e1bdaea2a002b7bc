/*
 * Posted by HofFragment.onCommentNotifyChanged. When it runs, it fills the banner header with the
 * unread count and the sender image, shows it, hides the empty view, and reports the count to
 * MainActivity.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;

/**
 * HOF页加载消息通知逻辑
 */
class CommentNotifyTask implements Runnable {
    final HofFragment owner;
    final long timestamp;
    final ArticleCommentNotify notify;

    CommentNotifyTask(HofFragment fragment, long l, ArticleCommentNotify commentNotify) {
        owner = fragment;
        timestamp = l;
        notify = commentNotify;
    }

    @Override
    public void run() {
        // Only a positive count, with a notification and a banner already created, changes the
        // header; the empty view is hidden so it does not show alongside the banner.
        if (timestamp>0&&notify != null && owner.notifyBar != null){
            //设置数量
            owner.notifyBar.setNotifyCount(timestamp);
            //设置图片
            owner.notifyBar.setNotifyIcon(notify.getSenderImg());
            //显示评论提醒
            owner.notifyBar.setllCommentNofityVisible(true);
            //隐藏空视图
            owner.emptyView3.setVisibility(View.GONE);
        }
        // The count is reported even when it is zero, so the activity always gets the latest value
        // while the fragment is attached.
        if(owner.getActivity()!=null)
            ((MainActivity) owner.getActivity()).setNewArticleCount(timestamp);
    }
}
