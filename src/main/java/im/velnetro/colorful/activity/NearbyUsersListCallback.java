/*
 * Handles one page of nearby users. It first updates the empty view and hides progress, and a
 * failed reply is only logged. On success it records whether more pages exist, advances the page
 * counter and shows or removes the loading footer. It then appends the users, refreshes the
 * adapter, may scroll to the top and resets the footer to idle.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.widget.ListView;

import com.velnetro.api.response.LbsNearbyUsersListResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.widget.LoadingFooterState;

class NearbyUsersListCallback extends
		ResponseCallback<LbsNearbyUsersListResponse> {

	NearbyUsersListCallback(NearbyFriendsActivity activity,
			Context applicationContext) {
		super(applicationContext);

		this.activity = activity;
	}

	final NearbyFriendsActivity activity;

	@Override
	public void onSuccess(LbsNearbyUsersListResponse response) {
		super.onSuccess(response);
		activity.updateEmptyView();
		activity.dismissProgress();
		if (!response.isSuccess()) {
			LogUtil.log("mm", "msg = " + response.getMsg() + " subMsg = "
					+ response.getSubMsg() + " code = "
					+ response.getErrorCode());
		} else {
			activity.hasMore = response.getHasNext();
			if (activity.hasMore) {
				activity.page++;
				// The loading footer is added only when exactly one footer is attached, so later
				// pages do not add it a second time.
				if (((ListView) activity.listView.getRefreshableView())
						.getFooterViewsCount() == 1) {
					((ListView) activity.listView.getRefreshableView())
							.addFooterView(activity.footerView.getView());
				}
			} else {
				((ListView) activity.listView.getRefreshableView())
						.removeFooterView(activity.footerView.getView());
			}
			activity.roles.addAll(response.getLocations());
			activity.adapter.notifyDataSetChanged();
			// With page starting at 0, a first reply with more data leaves page at 1, and a single
			// reply holding everything leaves it at 0; both cases jump to the top.
			if (activity.page == 1 && activity.hasMore
					|| activity.page == 0 && !activity.hasMore) {
				((ListView) activity.listView.getRefreshableView())
						.setSelection(0);
			}
			activity.footerView.setState(LoadingFooterState.Idle);
		}
	}

}
