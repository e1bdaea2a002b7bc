/*
 * Volley error callback tied to a CardShareDialog. It runs the base ErrorCallback handling first,
 * then logs the error's message under the "mm" tag.
 */
package im.velnetro.colorful.widget.dialog;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class ShareErrorCallback2 extends ErrorCallback {
    final CardShareDialog shareDialog;

    ShareErrorCallback2(CardShareDialog shareDialog, Context context) {
        super(context);
        this.shareDialog = shareDialog;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        LogUtil.error("mm", "error = " + error.getMessage());
    }
}
