/*
 * Handles a Volley failure of the video list request. It shows the empty view, sets the footer
 * back to TheEnd when isRefresh is set, ends the pull-to-refresh animation and shows a failure
 * toast.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

class VideoListErrorCallback extends ErrorCallback {

	final LiveVideoListActivity activity;
	final boolean isRefresh;
	
	VideoListErrorCallback(LiveVideoListActivity activity, Context context, boolean isRefresh) {
		super(context);
		this.activity = activity;
		this.isRefresh = isRefresh;
	}
	
	@Override
	public void onErrorResponse(VolleyError requestError) {
		super.onErrorResponse(requestError);
		activity.showEmptyView();
		if (isRefresh) {
			// Leaving the Loading state keeps LiveLoadMoreListener from ignoring the next scroll
			// to the end, so loading can be tried again.
			activity.emptyPageView.setState(LoadingFooterState.TheEnd);
		} else {
			activity.listView.onRefreshComplete();
		}
		activity.listView.onRefreshComplete();
		Toast.makeText(activity, "数据加载失败", Toast.LENGTH_SHORT).show();
	}
}
