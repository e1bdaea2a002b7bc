/*
 * After a failed fan-list request, ensures the empty view and ends the pull-to-refresh spinner.
 * When the list has no empty view set, it also returns the loading footer to Idle after 3000 ms.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.widget.ListView;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

class FansErrorCallback extends ErrorCallback {
    final FansActivity activity;

    FansErrorCallback(FansActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError requestError) {
        super.onError(requestError);
        activity.ensureEmptyView();
        activity.listView.onRefreshComplete();
        if(((ListView)activity.listView.getRefreshableView()).getEmptyView() == null) {
            activity.loadingFooter.setStateDelayed(LoadingFooterState.Idle, 3000L);
        }
    }
}
