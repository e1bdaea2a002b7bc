/*
 * Shows the pull-to-refresh indicator only while no followers are loaded; it assumes roles is
 * non-null.
 */
package im.velnetro.colorful.activity;

class FansRefreshRunnable implements Runnable {
    final FansActivity activity;

    FansRefreshRunnable(FansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity.listView != null) {
            activity.listView.setRefreshing(activity.roles.size() == 0);
        }
    }
}
