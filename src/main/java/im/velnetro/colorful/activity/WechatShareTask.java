/*
 * Background task that loads a share thumbnail from an image URL and then shares a web page to
 * WeChat with scene argument 0. doInBackground runs loadBitmap on the worker thread, and
 * onPostExecute hands the result to onBitmapLoaded on the main thread, which hides the progress
 * and uses a 150x150 icon when loading returned null.
 */
package im.velnetro.colorful.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.share.WeixinShareHelper;
import im.velnetro.colorful.widget.dialog.ShareDialog;

class WechatShareTask extends AsyncTask {
	WechatShareTask(ShareBridgeHandler parent,String imageUrl, String link, String title,
            String desc) {
        super();
		owner=parent;
		this.imageUrl=imageUrl;
		this.link=link;
		this.title=title;
		this.desc=desc;
    }

    protected Bitmap loadBitmap(Object... params) {
        return ShareDialog.loadThumbnail(imageUrl);
    }

    protected void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            // Same fallback as ShareBridgeHandler's no-image branch: the bundled icon scaled to
            // 150x150, with the original recycled.
            bitmap = BitmapFactory.decodeResource(owner.activity.getResources(), R.drawable.icon_square);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            bitmap.recycle();
            WeixinShareHelper.getInstance().shareWebpage(link, title, desc, scaledBitmap, 0);
            // Progress is hidden after sharing in this branch but before it in the other.
            owner.activity.dismissProgress();
        } else {
            owner.activity.dismissProgress();
            WeixinShareHelper.getInstance().shareWebpage(link, title, desc, bitmap, 0);
        }
        // This calls the framework's onPostExecute, not this class's override, so it does not loop
        // back here.
        super.onPostExecute(bitmap);
    }

    @Override
    protected Object doInBackground(Object params[]) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Object obj) {
        // A raw AsyncTask delivers the result as Object, so it is cast back; it is null when
        // loading failed.
        onBitmapLoaded((Bitmap)obj);
    }

	final ShareBridgeHandler owner;
	final String imageUrl;
	final String link;
	final String title;
	final String desc;
}
