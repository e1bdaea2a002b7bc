/*
 * Success handler for the cover request from VideoShareDialog's tvShareWechatCircle entry: it
 * starts WxShareBitmapTask with the downloaded bitmap and the share link, then hides the
 * activity's progress without waiting for the share.
 */
package im.velnetro.colorful.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class WxShareBitmapCallback extends ResponseCallback<Bitmap>
{
    final VideoShareDialog shareDialog;
    final String url;

    WxShareBitmapCallback(final VideoShareDialog shareDialog, final Context context, final String url)
    {
        super(context);
        this.shareDialog = shareDialog;
        this.url = url;
    }

    @Override
    public void onResponse(Bitmap bitmap)
    {
        super.onResponse(bitmap);
        AppUtils.executeAsyncTask(new WxShareBitmapTask(this, bitmap));
        shareDialog.activity.dismissProgress();
    }
}
