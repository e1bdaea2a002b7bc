/*
 * Posted by ChatSearchRefreshListener to end the pull-to-refresh indicator on the search result
 * list after the refresh work has run.
 */
package im.velnetro.colorful.activity;

class RefreshCompleteRunnable implements Runnable {

    final ChatSearchRefreshListener listener;

    RefreshCompleteRunnable(ChatSearchRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.resultList.onRefreshComplete();
    }
}
