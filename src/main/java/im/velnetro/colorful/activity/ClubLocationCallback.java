/*
 * Handles the server reply to a club location update from LocationSendActivity. On success it
 * sends the activity's address back to the caller as the "location" extra with RESULT_OK, finishes
 * the activity and shows a success toast. On failure it logs the message and error code, shows a
 * failure toast and leaves the activity open.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velnetro.api.response.ClubsUpdateLocationResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class ClubLocationCallback extends ResponseCallback<ClubsUpdateLocationResponse> {

	final LocationSendActivity activity;
	
	ClubLocationCallback(LocationSendActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ClubsUpdateLocationResponse response) {
		super.onResponse(response);
		if (response.isSuccess()) {
			Intent data = new Intent();
			// activity.address is read when the reply arrives, so the caller gets whatever address
			// the activity holds at that moment.
			data.putExtra("location", activity.address);
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
			AppUtils.showToastSafe(activity.getApplicationContext(), "修改地址成功");
		} else {
			LogUtil.d("mm", "msg = " + response.getMsg() + " code = "
					+ response.getErrorCode());
			AppUtils.showToastSafe(activity.getApplicationContext(), "修改地址失败");
		}
	}
}
