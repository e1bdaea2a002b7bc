/*
 * Handles the server reply to clearing the current user's nearby location. On success it clears a
 * per-role preference flag, returns RESULT_OK with the original intent to the caller and closes
 * the nearby-friends screen. On failure it only shows a toast.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Context;

import com.velnetro.api.response.LbsNearbyUsersDestroyResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;

class CleanPositionCallback extends ResponseCallback<LbsNearbyUsersDestroyResponse> {

	CleanPositionCallback(NearbyFriendsActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	final NearbyFriendsActivity activity;
	
	@Override
	public void onSuccess(LbsNearbyUsersDestroyResponse response) {
		super.onSuccess(response);
		if(response.isSuccess()){
			// The key joins a fixed prefix with the current role id, so each role keeps its own
			// flag; for role 42 the key is foot_print42.
			CommonPrefs.putBoolean2("foot_print" + ColorfulApplication.getCurrentRole().getId(), false);
			activity.setResult(Activity.RESULT_OK, activity.getIntent());
			activity.finish();
		}else{
			AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.clean_position_failed));
		}
	}

}
