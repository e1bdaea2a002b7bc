/*
 * Background task that initializes WeixinShareHelper with the dialog's activity, then shares the
 * link as a webpage with the card title, an empty description, the downloaded bitmap as thumbnail
 * and 1 as the last argument.
 */
package im.velnetro.colorful.widget.dialog;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import im.velnetro.colorful.share.WeixinShareHelper;

class WxShareBitmapTask extends AsyncTask<Object, Object, Object>
{
    final WxShareBitmapCallback callback;
    final Bitmap bitmap;

    WxShareBitmapTask(final WxShareBitmapCallback callback, final Bitmap bitmap)
    {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        WeixinShareHelper.getInstance().init(callback.shareDialog.activity);
        WeixinShareHelper.getInstance().shareWebpage(callback.url, callback.shareDialog.card.getCardTitle(), "", bitmap, 1);
        return null;
    }
}
