/*
 * Fallback share run in the background when the cover download fails in the tvShareWechatCircle
 * path: it decodes the icon_square drawable, scales it to 150×150 with filtering, and shares the
 * link with the card title, an empty description and 1 as the last argument, the same value as the
 * success task it replaces.
 */
package im.velnetro.colorful.widget.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.share.WeixinShareHelper;

class WxCircleDefaultIconTask extends AsyncTask<Object, Object, Object>
{
    final WxCircleErrorCallback callback;

    WxCircleDefaultIconTask(final WxCircleErrorCallback callback)
    {
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        Bitmap localBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(callback.shareDialog.activity.getResources(), R.drawable.icon_square), 150, 150, true);
        WeixinShareHelper.getInstance().init(callback.shareDialog.activity);
        WeixinShareHelper.getInstance().shareWebpage(callback.url, callback.shareDialog.card.getCardTitle(), "", localBitmap, 1);
        return null;
    }
}
