/*
 * Handles the cloud reply to a video setting change by showing a success toast when ret is true; a
 * false ret shows nothing.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.request.cloud.CloudResponse;
import im.velnetro.colorful.util.AppUtils;

class MyVideoSettingCallback extends ResponseCallback<CloudResponse> {

	MyVideoSettingCallback(MyVideoActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	final MyVideoActivity activity;

	@Override
	public void onSuccess(CloudResponse response) {

		// super.onSuccess is not called, so base-class success handling does not run for this
		// reply.
		if (response.isRet()) {
			AppUtils.showToastSafe(activity, "设置成功");
		}
	}

}
