/*
 * Network-error handler for loading in ActivityListFragment. The hasNext flag set at creation
 * decides which view it resets.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

/**
 * 加载资讯出错时的回调
 */
class PrimaryLoadCallback extends ErrorCallback {
	final boolean hasNext;
	final ActivityListFragment owner;
	PrimaryLoadCallback(ActivityListFragment owner, Context context,boolean hasNext) {
		super(context);
		this.owner=owner;
		this.hasNext=hasNext;
	}

	@Override
	public void a(VolleyError e) {
		super.a(e);
		// Without a next page the footer shows TheEnd; otherwise only the pull refresh is ended.
		if(!hasNext){
			owner.loadingView.setState(LoadingFooterState.TheEnd);
		}else{
			owner.activityListView.onRefreshComplete();
		}
	}

}
