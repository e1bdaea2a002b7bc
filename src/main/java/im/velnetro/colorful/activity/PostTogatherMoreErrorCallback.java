package im.velnetro.colorful.activity;

import com.lidroid.xutils.c.c_2;

import im.velnetro.colorful.imagecompress.RequestListener;
import im.velnetro.colorful.imagecompress.RequestTracker;

class PostTogatherMoreErrorCallback implements RequestListener{

	final PostTogatherMoreActivity activity;
	
	PostTogatherMoreErrorCallback(PostTogatherMoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRequest(c_2 uploadHandler) {
		if (activity.isFinishing()) {
			uploadHandler.a();
		} else {
			RequestTracker.addRequest(activity, uploadHandler);
		}
	}

}
