/*
 * Pull-to-refresh listener for search results. It loads newer results only when hasNewer is set,
 * then posts RefreshCompleteRunnable so the refresh indicator is ended through the handler even
 * when nothing was loaded.
 */
package im.velnetro.colorful.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ChatSearchRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final ChatSearchResultSelectedActivity activity;

    ChatSearchRefreshListener(ChatSearchResultSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.hasNewer) {
            activity.loadNewer();
        }
        activity.handler.post(new RefreshCompleteRunnable(this));
    }
}
