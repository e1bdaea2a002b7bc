/*
 * Handles the server reply to an activity-creation request from PostEvenetsMoreActivity. It always
 * hides the screen's progress indicator first. On success it shows a toast, reports RESULT_OK and
 * closes the screen; on failure it only shows a failure toast and leaves the screen open.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Context;

import com.velnetro.api.response.ActivityCreateResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class ActivityCreateCallback extends ResponseCallback<ActivityCreateResponse> {
    final PostEvenetsMoreActivity activity;

    ActivityCreateCallback(PostEvenetsMoreActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(ActivityCreateResponse response) {
        super.onResponse(response);
        activity.dismissProgress();
        if (response.isSuccess()) {
            AppUtils.showToastSafe(activity, "发布活动成功");
            // The result is set before finish() so the launching screen receives RESULT_OK in its
            // activity-result callback.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();

        } else {
            AppUtils.showToastSafe(activity, "发布活动失败");
        }
    }
}
