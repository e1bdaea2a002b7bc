/*
 * Posted by LoadMoreListener3 three seconds after a load-more starts, it sets the footer back to
 * Idle whether or not the request has returned.
 */
package im.velnetro.colorful.fragment;

import im.velnetro.colorful.widget.LoadingFooterState;

class IdleStateRunnable implements Runnable {
    final LoadMoreListener3 listener;

    IdleStateRunnable(LoadMoreListener3 listener) {
        this.listener = listener;
    }


    @Override
    public void run() {
        listener.fragment.progressView.setState(LoadingFooterState.Idle);
    }
}
