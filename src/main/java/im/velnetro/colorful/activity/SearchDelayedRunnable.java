/*
 * Runs the deferred friend search, reading searchKeyword when it runs, so the newest keyword is
 * searched.
 */
package im.velnetro.colorful.activity;

class SearchDelayedRunnable implements Runnable {

    final SearchTextWatcher2 watcher;

    SearchDelayedRunnable(SearchTextWatcher2 _watcher) {
        watcher = _watcher;
    }

    @Override
	public void run() {
        watcher.activity.searchFriends(watcher.activity.searchKeyword);
    }
}
