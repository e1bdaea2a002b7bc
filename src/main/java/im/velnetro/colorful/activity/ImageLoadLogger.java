package im.velnetro.colorful.activity;

import com.lidroid.xutils.http.HttpHandler;

import im.velnetro.colorful.imagecompress.RequestListener;
import im.velnetro.colorful.util.LogUtil;

class ImageLoadLogger implements RequestListener {

    final WriteInfoActivity activity;

    ImageLoadLogger(WriteInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Only logs when an image request is issued. The activity is not touched.
     */
    @Override
    public void onRequest(HttpHandler bitmapHuntRequest) {
        LogUtil.info("WriteInfoActivity", "onBitmapHuntSuccess");
    }
}
