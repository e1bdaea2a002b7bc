/*
 * Shares the article link from ArticleShareDialog to Weibo with a thumbnail. doInBackground
 * delegates to computeBitmap on a worker thread, and onPostExecute hands the result to
 * onBitmapReady on the main thread. With a bitmap it shares that; with null it shares the default
 * icon scaled to 150x150. Either way it hides the progress indicator that the dialog showed before
 * starting the task.
 */
package im.velnetro.colorful.widget.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.share.WeiboShareHelper;

class WeiboShareTask extends AsyncTask<Object, Integer, Bitmap> {
    ArticleShareDialog dialog;

    WeiboShareTask(ArticleShareDialog dialog) {
        this.dialog = dialog;
    }

    protected Bitmap computeBitmap(Object... params) {
        // Returns null as written, so onBitmapReady takes the default-icon branch.
        return null;
    }

    protected void onBitmapReady(Bitmap bitmap) {
        if (bitmap != null) {
            dialog.activity.dismissProgress();
            // Passes the title, an empty description, the bitmap and the link, read from the
            // dialog at completion time.
            WeiboShareHelper.getInstance().share(dialog.title, "", bitmap, dialog.url);
        } else {
            Bitmap bitmap_temp = BitmapFactory.decodeResource(dialog.activity.getResources(), R.drawable.icon_square);
            Bitmap bitmap_icon = Bitmap.createScaledBitmap(bitmap_temp, 150, 150, true);
            // Only the scaled copy is shared, so the full-size source is recycled.
            bitmap_temp.recycle();
            WeiboShareHelper.getInstance().share(dialog.title, "", bitmap_icon, dialog.url);
            dialog.activity.dismissProgress();
        }
        super.onPostExecute(bitmap);
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        return computeBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        onBitmapReady(bitmap);
    }
}
