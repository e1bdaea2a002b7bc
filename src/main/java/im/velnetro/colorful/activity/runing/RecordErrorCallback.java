/*
 * Handles a failed record-list request. It stops the pull-to-refresh spinner, resets the footer to
 * idle and sets firstLoad back to true, as the success callback also does when no data arrives.
 */
package im.velnetro.colorful.activity.runing;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

class RecordErrorCallback extends ErrorCallback {
    RecordErrorCallback(AllCyclingRecordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        activity.recordList.onRefreshComplete();
        activity.emptyView.setState(LoadingFooterState.Idle);
        activity.firstLoad = true;
    }

    final AllCyclingRecordActivity activity;

}
