/*
 * Handles the reply to an article report. On success it records a Report analytics event, shows
 * the post-success toast and closes the report screen. On failure it logs the message and error
 * code and shows the post-failed toast, leaving the screen open so the user can send again.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.response.ArticlesReportResponse;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class ReportArticleSuccessCallback extends ResponseCallback<ArticlesReportResponse>{

	final ReportActivity activity;
	
	ReportArticleSuccessCallback(ReportActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(ArticlesReportResponse response) {
		super.onSuccess(response);
		if (response.isSuccess()) {
			MobclickAgent.onEvent(activity, "Report", null, 1);
			AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.post_success));
			activity.finish();
		} else {
			LogUtil.log("mm", "msg = " + response.getMsg() + " code = " + response.getErrorCode());
			AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.post_failed));
		}
	}

}
