/*
 * Handles the reply to a feed report. On success it records a Report analytics event, shows the
 * post-success toast and closes the report screen. On failure it shows the post-failed toast and
 * logs the message and error code, keeping the screen open.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.response.FeedsReportResponse;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class ReportFeedSuccessCallback extends ResponseCallback<FeedsReportResponse> {

	final ReportActivity activity;
	
	ReportFeedSuccessCallback(ReportActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(FeedsReportResponse response) {
		super.onSuccess(response);
		if (response.isSuccess()) {
			// The event is sent with only its name, unlike the article report's call.
			MobclickAgent.onEvent(activity, "Report");
			AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.post_success));
			activity.finish();
		} else {
			AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.post_failed));
			LogUtil.log("mm", "msg = " + response.getMsg() + " code = " + response.getErrorCode());
		}
	}

}
