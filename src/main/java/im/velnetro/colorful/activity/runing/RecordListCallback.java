/*
 * Applies a page of cycling records from the server to the record list. A full page keeps the
 * loading footer and allows more loading, while a short page removes the footer. A pull-to-refresh
 * replaces the fetched records and a load-more appends them. The shown list is then rebuilt from
 * the fetched records plus the locally loaded ones, and cached.
 */
package im.velnetro.colorful.activity.runing;

import android.content.Context;
import android.widget.ListView;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.request.runing.RecordResponse;
import im.velnetro.colorful.widget.LoadingFooterState;

class RecordListCallback extends ResponseCallback<RecordResponse> {
    RecordListCallback(AllCyclingRecordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RecordResponse res) {
        super.onSuccess(res);
        if(res.isSuccess()){
            if(res.getData() != null){
                // With a pageSize of 20, a page of 20 sets loadingMore, while a page of 7 drops
                // the footer and stops further loading.
                if (res.getData().size() >= activity.pageSize) {// 还有更多
                    // The footer is added only when exactly one footer view is present.
                    if (((ListView) activity.recordList.getRefreshableView()).getFooterViewsCount() == 1) {// 添加脚
                        ((ListView) activity.recordList.getRefreshableView()).addFooterView(activity.emptyView.getView());
                    }

                    activity.loadingMore = true;
                } else {
                    // 移除掉尾
                    ((ListView) activity.recordList.getRefreshableView()).removeFooterView(activity.emptyView.getView());
                    activity.loadingMore = false;
                }
                if(activity.refreshing) {// 重置整个列表 - 下拉刷新
                    // Replaces by reference, so allRecords becomes the response's own list.
                    activity.allRecords = res.getData();
                }else {// 添加到后面 - 加载更多
                    activity.allRecords.addAll(res.getData());
                }
                activity.dataList.clear();
                activity.dataList.addAll(activity.allRecords);
                if(activity.loadedRecords != null) {
                    activity.dataList.addAll(activity.loadedRecords);
                }
                activity.cacheRecords(activity.dataList);
            }else{
                // A success with no data leaves both lists as they were.
                activity.firstLoad = true;
            }
            activity.emptyView.setState(LoadingFooterState.Idle);
            // 加载成功后，通知刷新完成
            activity.recordList.onRefreshComplete();
        }else{
            activity.firstLoad = true;
            activity.recordList.onRefreshComplete();
        }
    }

    final AllCyclingRecordActivity activity;

}
