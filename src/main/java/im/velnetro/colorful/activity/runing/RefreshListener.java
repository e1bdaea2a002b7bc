/*
 * Starts a pull-to-refresh of the record list. It makes sure a footer is attached and sets
 * refreshing, so RecordListCallback replaces the records rather than appending them. It then calls
 * loadRecords with 0 and false.
 */
package im.velnetro.colorful.activity.runing;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 记录列表刷新监听
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    RefreshListener(AllCyclingRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {

        // The footer is added only if the list has none.
        if (((ListView) activity.recordList.getRefreshableView()).getFooterViewsCount() == 0) {
            ((ListView) activity.recordList.getRefreshableView()).addFooterView(activity.emptyView.getView());
        }
        activity.refreshing = true;
        activity.loadRecords(0L, false);
    }

    final AllCyclingRecordActivity activity;

}
