/*
 * Puts the comment list's loading footer back to the Idle state whenever it runs.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.widget.LoadingFooterState;

class FeedCommentIdleRunnable implements Runnable {
    final FeedCommentListActivity activity;

    FeedCommentIdleRunnable(FeedCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingFooter.setState(LoadingFooterState.Idle);
    }
}
