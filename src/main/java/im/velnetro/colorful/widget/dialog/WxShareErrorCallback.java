/*
 * Error handler for the cover request from VideoShareDialog's tvShareWx entry: after base error
 * handling it starts WxShareDefaultIconTask so the share proceeds with the default icon, then
 * hides the activity's progress.
 */
package im.velnetro.colorful.widget.dialog;

import android.content.Context;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.AppUtils;

import com.android.volley.VolleyError;

class WxShareErrorCallback extends ErrorCallback
{
    final VideoShareDialog shareDialog;
    final String url;

    WxShareErrorCallback(final VideoShareDialog shareDialog, final Context context, final String url)
    {
        super(context);
        this.shareDialog = shareDialog;
        this.url = url;
    }

    @Override
    public void onError(VolleyError error)
    {
        super.onError(error);
        AppUtils.executeAsyncTask(new WxShareDefaultIconTask(this));
        shareDialog.activity.dismissProgress();
    }
}
