/*
 * Background task that loads a feed thumbnail through ShareDialog.loadThumbnail and then, on the
 * main thread, shares the text and link through the ShareDialog's Weibo helper. shareContent is
 * the summary pair from ShareDialog.onClick: index 0 is the image location and index 1 the text,
 * which falls back to an app-name default when empty. If loading yields null, the bundled square
 * icon scaled to 150x150 is shared instead. In both cases the progress indicator that ShareDialog
 * showed is dismissed.
 */
package im.velnetro.colorful.widget.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import im.velnetro.colorful.company.R;

class WeiboShareTask2 extends AsyncTask {
		final ShareDialog shareDialog;
		final String[] shareContent;
		final String shareUrl;

		WeiboShareTask2(ShareDialog shareDialog, String[] shareContent, String shareUrl) {
			super();
			this.shareDialog = shareDialog;
			this.shareContent = shareContent;
			this.shareUrl = shareUrl;
		}

		protected Bitmap loadImage(Object... arg0) {
			Bitmap thumbBitmap = ShareDialog.loadThumbnail(shareContent[0]);
			return thumbBitmap;
		}

		protected void shareWithImage(Bitmap thumbBitmap) {
			if (thumbBitmap == null) {
				Bitmap shareBitmap = BitmapFactory.decodeResource(shareDialog.activity.getResources(),
						R.drawable.icon_square);
				Bitmap thumbBap = Bitmap.createScaledBitmap(shareBitmap, 150, 150, true);
				shareBitmap.recycle();
				shareDialog.weiboHelper.share(shareContent[1], "", thumbBap, shareUrl);
				shareDialog.activity.dismissProgress();
			} else {
				shareDialog.activity.dismissProgress();
				shareDialog.weiboHelper.share(shareContent[1], "", thumbBitmap, shareUrl);
			}
			super.onPostExecute(thumbBitmap);
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return loadImage(params);
		}

		@Override
		protected void onPostExecute(Object result) {
			shareWithImage((Bitmap) result);
		}
	}
