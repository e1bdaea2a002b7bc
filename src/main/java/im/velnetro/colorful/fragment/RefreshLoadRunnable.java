/*
 * Calls setRefreshing on ActivityListFragment3's list with true only when its activity list is
 * null or empty; onBundleReady posts it with a 500 ms delay.
 */
package im.velnetro.colorful.fragment;

class RefreshLoadRunnable implements Runnable {

    final ActivityListFragment3 fragment;

    RefreshLoadRunnable(ActivityListFragment3 activityListFragment) {
        fragment = activityListFragment;
    }

    @Override
    public void run() {
        fragment.refreshList.setRefreshing(fragment.activities == null || fragment.activities.size() == 0);
    }
}
