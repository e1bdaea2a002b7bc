package im.velnetro.colorful.activity;

import com.lidroid.xutils.c.c_2;

import im.velnetro.colorful.imagecompress.RequestListener;
import im.velnetro.colorful.imagecompress.RequestTracker;

class ImageErrorListener implements RequestListener {
    final PostEvenetsMoreActivity activity;

    ImageErrorListener(PostEvenetsMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequest(c_2 request) {
        if (activity.isFinishing()) {
            request.a();
        } else {
            RequestTracker.addRequest(activity, request);
        }
    }
}
