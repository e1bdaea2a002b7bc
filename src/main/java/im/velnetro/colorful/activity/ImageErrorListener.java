/*
 * Receives each upload request as it starts. If the post screen is already finishing, the request
 * is cancelled at once; otherwise it is registered with RequestTracker under that activity.
 */
package im.velnetro.colorful.activity;

import com.lidroid.xutils.http.HttpHandler;

import im.velnetro.colorful.imagecompress.RequestListener;
import im.velnetro.colorful.imagecompress.RequestTracker;

class ImageErrorListener implements RequestListener {
    final PostEvenetsMoreActivity activity;

    ImageErrorListener(PostEvenetsMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequest(HttpHandler request) {
        if (activity.isFinishing()) {
            request.cancel();
        } else {
            RequestTracker.addRequest(activity, request);
        }
    }
}
