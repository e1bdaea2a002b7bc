/*
 * Loads a card's image off the main thread, then shares the card's title, description, image and
 * URL through the dialog's shareHelper and closes the activity's progress indicator. If loading
 * yields null, the bundled square icon is decoded, scaled to 150 × 150 and shared instead, and the
 * full-size decode is recycled once the scaled copy exists.
 */
package im.velnetro.colorful.widget.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import im.velnetro.colorful.company.R;

class ImageShareTask extends AsyncTask {
    final CardShareDialog shareDialog;
    final String url;

    ImageShareTask(CardShareDialog shareDialog, String url) {
        this.shareDialog = shareDialog;
        this.url = url;
    }

    /**
     * Runs on the background thread; the varargs are ignored and the image source comes from the
     * dialog's card.
     */
    protected Bitmap loadImage(Object... params) {
        return CardShareDialog.loadBitmap(this.shareDialog.card.getCardImage());
    }

    protected void shareCard(Bitmap image) {
        if (image == null) {
            image = BitmapFactory.decodeResource(this.shareDialog.activity.getResources(), R.drawable.icon_square);
            Bitmap scaled = Bitmap.createScaledBitmap(image, 150, 150, true);
            image.recycle();
            this.shareDialog.shareHelper.share(this.shareDialog.card.getCardTitle(), this.shareDialog.card.getCardDescr(), scaled, this.url);
            this.shareDialog.activity.dismissProgress();
        } else {
            this.shareDialog.activity.dismissProgress();
            this.shareDialog.shareHelper.share(this.shareDialog.card.getCardTitle(), this.shareDialog.card.getCardDescr(), image, this.url);
        }

        super.onPostExecute(image);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.loadImage(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.shareCard((Bitmap)result);
    }
}
