/*
 * Shows the pull-to-refresh spinner only while the row list is null or empty, and clears it
 * otherwise.
 */
package im.velnetro.colorful.fragment;

class RefreshRunnable implements Runnable {
    final ActivityListFragment2 fragment;

    RefreshRunnable(ActivityListFragment2 activitylistfragment) {
        fragment = activitylistfragment;
    }

    @Override
    public void run() {
        fragment.refreshList.setRefreshing(fragment.activities == null
                || fragment.activities.size() == 0);
    }
}
