/*
 * Posted work that returns the followers list's loading footer to its Idle state.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.widget.LoadingFooterState;

class IdleStateRunnable implements Runnable {
    final FollowersActivity activity;

    IdleStateRunnable(FollowersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.footerLoader.setState(LoadingFooterState.Idle);
    }
}
