/*
 * Error handler for the collect request sent by VideoShareDialog.addToCollect: it lets the base
 * ErrorCallback handle the failure first, then logs the Volley error message under the "mm" tag.
 */
package im.velnetro.colorful.widget.dialog;

import android.content.Context;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

import com.android.volley.VolleyError;

class CardErrorCallback extends ErrorCallback
{
    final VideoShareDialog shareDialog;

    CardErrorCallback(final VideoShareDialog shareDialog, final Context context)
    {
        super(context);
        this.shareDialog = shareDialog;
    }

    @Override
    public void onError(VolleyError error)
    {
        super.onError(error);
        LogUtil.log("mm", "error = " + error.getMessage());
    }
}
