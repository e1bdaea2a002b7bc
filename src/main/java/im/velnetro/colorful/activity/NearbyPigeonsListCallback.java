/*
 * Handles the nearby-birds reply. The empty view is always updated, and progress is hidden when
 * showProgress is false. A failed reply is only logged. A successful one is sorted by the activity
 * and appended to its bird list before the adapter refreshes.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.LocationPigeon;
import com.velnetro.api.response.LbsNearbyPigeonsListResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;

import java.util.List;

class NearbyPigeonsListCallback extends
		ResponseCallback<LbsNearbyPigeonsListResponse> {

	NearbyPigeonsListCallback(NearbyMsgbirdsActivity activity,
			Context applicationContext, boolean showProgress) {
		super(applicationContext);

		this.activity = activity;
		this.showProgress = showProgress;
	}

	final boolean showProgress;
	final NearbyMsgbirdsActivity activity;

	@Override
	public void onSuccess(LbsNearbyPigeonsListResponse response) {
		super.onSuccess(response);
		activity.updateEmptyView();
		// Uses the same showProgress rule as NearbyPigeonsErrorCallback, so success and failure
		// treat progress alike.
		if (!showProgress)
			activity.dismissProgress();
		if (!response.isSuccess()) {
			LogUtil.log("NearbyMsgbirdsActivity", "msg = " + response.getMsg()
					+ " subMsg = " + response.getSubMsg() + " code = "
					+ response.getErrorCode());
		} else {
			List<LocationPigeon> locations = response.getLocations();
			activity.sortByDistance(locations);
			List<LocationPigeon> birds = locations;
			// addAll appends to whatever the list already holds, so a reply of 10 birds after an
			// earlier 10 leaves 20 entries.
			activity.birds.addAll(birds);
			LogUtil.log("NearbyMsgbirdsActivity", "size = "
					+ activity.birds.size());
			activity.adapter.notifyDataSetChanged();
		}
	}

}
