/*
 * Posted work that clears FeedListActivity's publishPending flag.
 */
package im.velnetro.colorful.activity;

class ResetLoadingRunnable implements Runnable {
    final FeedListActivity activity;

    ResetLoadingRunnable(FeedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.publishPending = false;
    }
}
