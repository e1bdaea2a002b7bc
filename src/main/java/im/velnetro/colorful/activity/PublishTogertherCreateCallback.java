/*
 * Handles the server reply to publishing a post. The progress indicator is hidden in every case.
 * On success it shows a toast, returns RESULT_OK and closes the screen; on failure it only shows a
 * toast.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Context;

import com.velnetro.api.response.ActivityCreateResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class PublishTogertherCreateCallback extends
		ResponseCallback<ActivityCreateResponse> {

	final PublishTogertherActivity activity;

	PublishTogertherCreateCallback(PublishTogertherActivity activity,
			Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(ActivityCreateResponse response) {
		super.onSuccess(response);
		activity.dismissProgress();
		if (response.isSuccess()) {
			AppUtils.showToastSafe(activity, "发布相约成功");
			// If the discard dialog is still showing, it is dismissed and cleared so it is not
			// left attached as the screen finishes.
			if (activity.discardDialog != null
					&& activity.discardDialog.isShowing()) {
				activity.discardDialog.dismiss();
				activity.discardDialog = null;
			}
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			AppUtils.showToastSafe(activity, "发布相约失败");
		}
	}

}
