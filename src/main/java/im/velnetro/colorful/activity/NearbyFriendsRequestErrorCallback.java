package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.widget.LoadingFooterState;

/**
 * Error handler for the nearby-users request: it updates the empty view, hides progress, logs the
 * error and runs base handling. Finally it schedules the loading footer to switch to its end state
 * after a 3000 delay.
 */
class NearbyFriendsRequestErrorCallback extends ErrorCallback {

	NearbyFriendsRequestErrorCallback(NearbyFriendsActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	final NearbyFriendsActivity activity;

	@Override
	public void onError(VolleyError error) {
		activity.updateEmptyView();
		activity.dismissProgress();
		LogUtil.log("NearbyFriendsActivity", "errorMsg = " + error.getMessage()); 
		super.onError(error);
		activity.footerView.setStateDelayed(LoadingFooterState.TheEnd, 3000L);
	}

}
