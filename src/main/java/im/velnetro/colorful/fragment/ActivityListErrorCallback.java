/*
 * Handles a network failure of the activity list request. It ends the pull refresh and returns the
 * footer to Idle after 3000 ms when no empty view is set on the list. It re-enables loading
 * through loadReady and shows the empty placeholder when nothing is on screen. page is left
 * unchanged, so a retry requests the same page.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

class ActivityListErrorCallback extends ErrorCallback {
	final LatestInfoFragment owner;

	ActivityListErrorCallback(LatestInfoFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

	@Override
	public void a(VolleyError e) {
		super.a(e);
		owner.refreshList.onRefreshComplete();
		if (owner.refreshList.getRefreshableView().getEmptyView() == null) {
			owner.progressView.setStateDelayed(LoadingFooterState.Idle, 3000);
		}
		owner.loadReady = true;
		if (owner.activities.size() == 0 && (owner.banners == null || owner.banners.size() == 0)&&owner.bannerView.getllCommentNofityVisible()==View.GONE) {
			owner.showEmptyView("暂时没有活动");
			owner.emptyView2.setVisibility(View.VISIBLE);
		}
	}
}
