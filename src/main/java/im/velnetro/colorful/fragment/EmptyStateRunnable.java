/*
 * Posted by onBundleReady with a 500 ms delay, it shows the refresh spinner only while the article
 * list is still empty.
 */
package im.velnetro.colorful.fragment;

class EmptyStateRunnable implements Runnable {
    final LatestInfoFragment2 fragment;

    EmptyStateRunnable(LatestInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.refreshList != null) {
            fragment.refreshList.setRefreshing(fragment.articles.size() == 0);
        }
    }
}
