package im.velnetro.colorful.activity;

import com.lidroid.xutils.c.c_2;

import im.velnetro.colorful.imagecompress.RequestListener;
import im.velnetro.colorful.util.LogUtil;

class ImageLoadLogger implements RequestListener {

    final WriteInfoActivity activity;

    ImageLoadLogger(WriteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequest(c_2 bitmapHuntRequest) {
        LogUtil.info("WriteInfoActivity", "onBitmapHuntSuccess");
    }
}
