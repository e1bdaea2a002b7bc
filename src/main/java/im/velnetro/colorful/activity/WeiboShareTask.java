/*
 * Background task that loads a share thumbnail and then shares to Weibo through the web activity's
 * weiboHelper. The image is fetched on the worker thread; on the main thread the progress is
 * hidden and the share is sent with either the loaded bitmap or a 150x150 copy of icon_square when
 * loading returned null.
 */
package im.velnetro.colorful.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.widget.dialog.ShareDialog;

class WeiboShareTask extends AsyncTask {
	/**
	 * Takes title and desc before link, matching the order ShareBridgeHandler passes them.
	 */
	WeiboShareTask(ShareBridgeHandler parent,String imageUrl, String title, String desc, String link) {
        super();
		owner=parent;
		this.imageUrl=imageUrl;
		this.title=title;
		this.desc=desc;
		this.link=link;
    }

    protected Bitmap loadBitmap(Object... params) {
        return ShareDialog.loadThumbnail(imageUrl);
    }

    protected void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            // When nothing loaded, the bundled icon is scaled to 150x150 and the full-size
            // original is recycled.
            bitmap = BitmapFactory.decodeResource(owner.activity.getResources(), R.drawable.icon_square);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            bitmap.recycle();
            owner.activity.weiboHelper.share(title, desc, scaledBitmap, link);
            // Progress is hidden after the share in this branch and before it in the loaded
            // branch.
            owner.activity.dismissProgress();
        } else {
            owner.activity.dismissProgress();
            owner.activity.weiboHelper.share(title, desc, bitmap, link);
        }
        // This reaches AsyncTask's own onPostExecute, not the override below, so there is no
        // recursion.
        super.onPostExecute(bitmap);
    }

    @Override
    protected Object doInBackground(Object params[]) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Object obj) {
        // The raw result is cast back to Bitmap and may be null.
        onBitmapLoaded((Bitmap)obj);
    }

	final ShareBridgeHandler owner;
	final String imageUrl;
	final String title;
	final String desc;
	final String link;
}
