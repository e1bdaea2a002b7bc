package im.velnetro.colorful.widget.dialog;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.net.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class ShareErrorCallback extends ErrorCallback {
    ArticleShareDialog dialog;

    ShareErrorCallback(ArticleShareDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public void a(ae error) {
        super.a(error);
        LogUtil.log("WebShareDialog", "error = " + error.getMessage());
    }
}
