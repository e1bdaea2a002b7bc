/*
 * Handles the nearby-clubs reply. Either way, the empty view and progress are updated first. A
 * failed reply is only logged. A successful one is sorted by distance and replaces the activity's
 * club list before the adapter refreshes.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.LocationClub;
import com.velnetro.api.response.LbsNearbyClubsListResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;

import java.util.List;

class NearbyClubsListCallback extends ResponseCallback<LbsNearbyClubsListResponse> {

	NearbyClubsListCallback(NearbyClubsActivity activity, Context context) {
		super(context);

		this.activity = activity;
	}
	
	final NearbyClubsActivity activity;
	@Override
	public void onSuccess(LbsNearbyClubsListResponse response) {
		super.onSuccess(response);
		activity.showEmptyView();
		activity.dismissProgress();
		if(!response.isSuccess()){
			LogUtil.log("NearbyClubsActivity", "msg = " + response.getMsg() + " subMsg = " + response.getSubMsg() + " code = " + response.getErrorCode());
		}else{
			List<LocationClub> clubs = response.getLocations();
			// 按距离升序冒泡排序
			for (int i = 0; i < clubs.size() - 1; i++) {
				for (int j = 1; j < clubs.size()-i; j++) {
					LocationClub m;
					// Strict greater-than keeps clubs with equal distance in their received order.
					if(clubs.get(j-1).getDistance() > clubs.get(j).getDistance()){
						m = clubs.get(j-1);
						clubs.set(j-1, clubs.get(j));
						clubs.set(j, m);
					}
				}
			}
			activity.clubs.clear();
			activity.clubs.addAll(clubs);
			activity.clubAdapter.notifyDataSetChanged();
		}
	}

}
