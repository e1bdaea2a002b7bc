/*
 * Handles the server reply to creating a post. The progress indicator is hidden in every case. On
 * success it shows a toast, returns RESULT_OK to the caller and closes the screen. On failure it
 * only shows a toast and keeps the screen open.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Context;

import com.velnetro.api.response.ActivityCreateResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class PostTogatherMoreCreateCallback extends
		ResponseCallback<ActivityCreateResponse> {

	final PostTogatherMoreActivity activity;

	PostTogatherMoreCreateCallback(PostTogatherMoreActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(ActivityCreateResponse response) {
		// The base callback runs first, before any screen state is touched.
		super.onSuccess(response);
		activity.dismissProgress();
        if (response.isSuccess()) {
            AppUtils.showToastSafe(activity, "发布相约成功");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            AppUtils.showToastSafe(activity, "发布相约失败");
        }
	}

}
