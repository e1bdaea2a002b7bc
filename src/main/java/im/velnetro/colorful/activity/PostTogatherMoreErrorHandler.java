/*
 * Handles a failed create request. After the base error handling, it shows a failure toast and
 * hides the progress indicator so the user can try again.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.AppUtils;

class PostTogatherMoreErrorHandler extends ErrorCallback {
	
	final PostTogatherMoreActivity activity;
	
	PostTogatherMoreErrorHandler(PostTogatherMoreActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		super.onError(error);
        AppUtils.showToastSafe(activity, "发布相约失败");
        activity.dismissProgress();
    }
}
