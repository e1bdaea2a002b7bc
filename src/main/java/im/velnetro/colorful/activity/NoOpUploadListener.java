/*
 * RequestListener for image compression uploads that ignores the HttpHandler it receives, so this
 * listener keeps no handle to the request.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.imagecompress.RequestListener;

class NoOpUploadListener implements RequestListener {

    final CirclePublishActivity activity;

    NoOpUploadListener(CirclePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequest(com.lidroid.xutils.http.HttpHandler request) {
        //do nothing
    }
}
