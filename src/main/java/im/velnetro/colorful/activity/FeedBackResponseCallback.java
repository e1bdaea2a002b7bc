/*
 * Completes a feedback submission. On success it thanks the user with a toast and closes the
 * screen; on a server-side failure it only logs the message and error code, leaving the screen
 * open.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.AppReportResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class FeedBackResponseCallback extends ResponseCallback<AppReportResponse> {
    final FeedBackActivity activity;

    FeedBackResponseCallback(FeedBackActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppReportResponse t) {
        super.onSuccess(t);
        // The base callback runs first for every response, before the success flag is checked.
        if (!t.isSuccess()) {
            LogUtil.d("mm","msg = " + t.getMsg() +" code = "+ t.getErrorCode());
        } else {
            AppUtils.showToastSafe(activity, "感谢您的宝贵意见");
            activity.finish();
        }
    }
}
