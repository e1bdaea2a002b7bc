/*
 * Error path for the article collect request: after the base error handling it logs the Volley
 * error message under the WebShareDialog tag.
 */
package im.velnetro.colorful.widget.dialog;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class ShareErrorCallback extends ErrorCallback {
    ArticleShareDialog dialog;

    ShareErrorCallback(ArticleShareDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public void a(VolleyError error) {
        super.a(error);
        LogUtil.log("WebShareDialog", "error = " + error.getMessage());
    }
}
