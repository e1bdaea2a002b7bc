/*
 * Returns the fragment's loading footer to Idle; LoadMoreListener posts it 3 seconds after
 * starting a load.
 */
package im.velnetro.colorful.fragment;

import im.velnetro.colorful.widget.LoadingFooterState;

class LoadingIdleRunnable implements Runnable {
	final LoadMoreListener owner;

	LoadingIdleRunnable(LoadMoreListener owner) {
        this.owner = owner;
    }

	@Override
	public void run() {
		owner.owner.progressView.setState(LoadingFooterState.Idle);
	}
}
