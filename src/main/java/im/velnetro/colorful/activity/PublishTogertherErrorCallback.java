/*
 * Receives each upload's HTTP handler as the upload starts. If the activity is already finishing,
 * the upload is cancelled immediately; otherwise it is tracked against the activity.
 */
package im.velnetro.colorful.activity;

import com.lidroid.xutils.http.HttpHandler;

import im.velnetro.colorful.imagecompress.RequestListener;
import im.velnetro.colorful.imagecompress.RequestTracker;

class PublishTogertherErrorCallback implements RequestListener {

	final PublishTogertherActivity activity;

	PublishTogertherErrorCallback(PublishTogertherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRequest(HttpHandler uploadHandler) {
		if (activity.isFinishing()) {
			uploadHandler.cancel();
		} else {
			RequestTracker.addRequest(activity, uploadHandler);
		}
	}

}
