/*
 * Error path of the same collect request: after the inherited ErrorCallback handling runs, the
 * Volley error message is logged under the "mm" tag.
 */
package im.velnetro.colorful.video;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class CollectErrorCallback extends ErrorCallback {
    final VideoPlayerActivity activity;

    CollectErrorCallback(VideoPlayerActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onRequestError(VolleyError error) {
        super.onRequestError(error);
        LogUtil.log("mm", "error = " + error.getMessage());
    }
}
