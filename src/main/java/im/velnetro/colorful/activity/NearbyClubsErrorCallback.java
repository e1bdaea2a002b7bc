/*
 * Network error handler for the nearby-clubs request: after base error handling it shows the empty
 * view, hides progress and logs the error message under the NearbyClubsActivity tag.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class NearbyClubsErrorCallback extends ErrorCallback {

	NearbyClubsErrorCallback(NearbyClubsActivity activity, Context context) {
		super(context);

		this.activity = activity;
	}

	final NearbyClubsActivity activity;
	
	@Override
	public void onError(VolleyError error) {
		super.onError(error);
		activity.showEmptyView();
		activity.dismissProgress();
		LogUtil.log("NearbyClubsActivity", "error = " + error.getMessage()); 
	}

}
