/*
 * Posted work that turns the followers list's refreshing indicator on while no follows are loaded
 * and off otherwise. It does nothing if the list view is null.
 */
package im.velnetro.colorful.activity;

class EmptyStateRunnable implements Runnable {
    final FollowersActivity activity;

    EmptyStateRunnable(FollowersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.listView != null)
            activity.listView.setRefreshing(activity.follows.size() == 0);
    }
}
