/*
 * Posted by onBundleReady. Calls setRefreshing on the pull list, passing true only when the
 * fragment holds no activities.
 */
package im.velnetro.colorful.fragment;

class RefreshCheckRunnable implements Runnable {
	final LatestInfoFragment owner;

	RefreshCheckRunnable(LatestInfoFragment owner) {
        this.owner = owner;
    }

	@Override
	public void run() {
		boolean condition1 = owner.activities != null && owner.activities.size() > 0;
		owner.refreshList.setRefreshing(!condition1);
	}
}
