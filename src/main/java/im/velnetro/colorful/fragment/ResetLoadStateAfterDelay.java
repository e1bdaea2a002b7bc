/*
 * Runnable that LoadMoreListener4 posts with a 3000 ms delay; it sets the fragment's loading
 * footer back to Idle, reaching the fragment through that listener.
 */
package im.velnetro.colorful.fragment;

import im.velnetro.colorful.widget.LoadingFooterState;

class ResetLoadStateAfterDelay implements Runnable {

    final LoadMoreListener4 owner;

    ResetLoadStateAfterDelay(LoadMoreListener4 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.progressView.setState(LoadingFooterState.Idle);
    }
}
