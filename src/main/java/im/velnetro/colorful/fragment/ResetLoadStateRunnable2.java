/*
 * Returns ActivityListFragment3's load-more footer to idle. LoadMoreListener5 posts it three
 * seconds after each request, and it leaves canLoad and the request itself untouched.
 */
package im.velnetro.colorful.fragment;

import im.velnetro.colorful.widget.LoadingFooterState;

class ResetLoadStateRunnable2 implements Runnable {

    final LoadMoreListener5 listener;

    ResetLoadStateRunnable2(LoadMoreListener5 loadMoreListener5) {
        listener = loadMoreListener5;
    }

    @Override
    public void run() {
        listener.fragment.progressView.setState(LoadingFooterState.Idle);
    }
}
