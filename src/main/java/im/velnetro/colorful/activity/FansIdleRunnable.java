/*
 * Puts the fan list's loading footer back into the Idle state when run.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.widget.LoadingFooterState;

class FansIdleRunnable implements Runnable {
    final FansActivity activity;

    FansIdleRunnable(FansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingFooter.setState(LoadingFooterState.Idle);
    }
}
