/*
 * Bottom-of-list listener for the search result list. While hasOlder is set, it adds the footer,
 * loads older results and removes the footer again. Otherwise it limits the list to
 * pull-from-start mode, so pulling at the end stops.
 */
package im.velnetro.colorful.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ChatSearchLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

    final ChatSearchResultSelectedActivity activity;

    ChatSearchLoadMoreListener(ChatSearchResultSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        /** 滚动到最底部 */
        if (activity.hasOlder) {
            ((ListView) activity.resultList.getRefreshableView()).addFooterView(activity.footer.getView());
            activity.loadOlder();
            ((ListView) activity.resultList.getRefreshableView()).removeFooterView(activity.footer.getView());
        } else {
            activity.resultList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
