/*
 * Drives paging of the collect list. onScroll marks that the last row has come into view. Once
 * scrolling stops, onScrollStateChanged passes the last loaded row's collect time to the
 * activity's deleteCollect, but only while more pages remain.
 */
package im.velnetro.colorful.activity;

import android.widget.AbsListView;

class CollectScrollListener implements AbsListView.OnScrollListener {

    final CollectActivity activity;

    CollectScrollListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // For example, with rows 10 to 14 visible out of 15, 10 + 5 equals 15, so loading is set.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) {
            activity.loading = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (activity.hasMore && activity.loading && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            activity.loading = false;
            activity.deleteCollect(activity.collects.get(activity.collects.size() - 1)
                    .getCollectTime());
        }
    }
}
