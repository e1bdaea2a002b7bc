/*
 * Loads the card image in the background. On the main thread it shares the card's URL, title,
 * description and image through WeixinShareHelper.shareWebpage with a final argument of 1, and
 * closes the progress indicator. With no image, the bundled square icon is decoded, scaled to 150
 * × 150 and its full-size copy recycled. Unlike the loaded-image path, that path does not call
 * super.onPostExecute.
 */
package im.velnetro.colorful.widget.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.share.WeixinShareHelper;

class TimelineShareTask extends AsyncTask {
    final CardShareDialog shareDialog;
    final String url;

    TimelineShareTask(CardShareDialog shareDialog, String url) {
        this.shareDialog = shareDialog;
        this.url = url;
    }

    /**
     * Runs on the worker thread; params are ignored and the image source comes from the dialog's
     * card.
     */
    protected Bitmap loadImage(Object ... params) {
        return CardShareDialog.loadBitmap(this.shareDialog.card.getCardImage());
    }

    protected void shareCard(Bitmap image) {
        if (image == null) {
            Bitmap icon = BitmapFactory.decodeResource(this.shareDialog.activity.getResources(), R.drawable.icon_square);
            image = Bitmap.createScaledBitmap(icon, 150, 150, true);
            icon.recycle();
            WeixinShareHelper.getInstance().shareWebpage(this.url, this.shareDialog.card.getCardTitle(),
                this.shareDialog.card.getCardDescr(), image, 1);
            this.shareDialog.activity.dismissProgress();
        } else {
            this.shareDialog.activity.dismissProgress();
            WeixinShareHelper.getInstance().shareWebpage(this.url, this.shareDialog.card.getCardTitle(),
                this.shareDialog.card.getCardDescr(), image, 1);
            super.onPostExecute(image);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadImage(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        shareCard((Bitmap) result);
    }
}
