/*
 * Handles the response that lists pigeons. On success it appends them to the activity's birds list
 * and refreshes the adapter; otherwise it logs the server's message, sub-message and error code.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.LbsPigeonsAllResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;

class BirdMsgPigeonsCallback extends ResponseCallback<LbsPigeonsAllResponse> {

	final MyBirdMsgActivity activity;

	BirdMsgPigeonsCallback(MyBirdMsgActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(LbsPigeonsAllResponse response) {
		super.onSuccess(response);
		if (response.isSuccess()) {
			// This appends rather than replaces, so the results are added to whatever the list
			// already holds.
			activity.birds.addAll(response.getPigeons());
			LogUtil.log("MyBirdMsgActivity", "size = " + activity.birds.size());
			activity.birdAdapter.notifyDataSetChanged();
		} else {
			LogUtil.log("MyBirdMsgActivity", "msg = " + response.getMsg()+" subMsg = "+response.getSubMsg()+" code = "+response.getErrorCode());
		}
	}

}
