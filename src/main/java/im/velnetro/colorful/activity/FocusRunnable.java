/*
 * Shows the soft keyboard for CircleDetailActivity, reached through ReplyClickListener and
 * CommentLongClickListener.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.util.AppUtils;

class FocusRunnable implements Runnable {

    final ReplyClickListener outer;

    FocusRunnable(ReplyClickListener replyClickListener) {
        this.outer = replyClickListener;
    }

    @Override
    public void run() {
        AppUtils.showKeyboard(outer.outer.activity);
    }
}
