/*
 * Runs a delayed club search with the keyword the activity holds when it fires, not the one
 * current when it was posted.
 */
package im.velnetro.colorful.activity;

/**
 * 延迟搜索
 */
class SearchDelayRunnable implements Runnable {

    final SearchClubTextWatcher listener;

    SearchDelayRunnable(SearchClubTextWatcher listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.searchClubs(listener.activity.searchKeyword);
    }
}
