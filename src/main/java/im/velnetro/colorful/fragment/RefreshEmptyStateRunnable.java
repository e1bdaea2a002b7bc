/*
 * Starts LatestInfoFragment3's refresh indicator with true only when no articles are shown, and
 * does nothing while refreshList is null.
 */
package im.velnetro.colorful.fragment;

class RefreshEmptyStateRunnable implements Runnable {

    final LatestInfoFragment3 fragment;

    RefreshEmptyStateRunnable(LatestInfoFragment3 latestInfoFragment) {
        fragment = latestInfoFragment;
    }

    @Override
    public void run() {
        if (fragment.refreshList != null)
            fragment.refreshList.setRefreshing(fragment.articles.size() == 0);
    }
}
