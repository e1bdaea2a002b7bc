/*
 * Runnable that sets the loading footer back to Idle, reaching the fragment through the
 * RefreshListener3 that owns it.
 */
package im.velnetro.colorful.fragment;

import im.velnetro.colorful.widget.LoadingFooterState;

class ResetLoadStateRunnable implements Runnable {
    final RefreshListener3 owner;

    ResetLoadStateRunnable(RefreshListener3 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.progressView.setState(LoadingFooterState.Idle);
    }
}
