package im.velnetro.colorful.widget.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.share.WeixinShareHelper;

/**
 * Background task that loads a feed thumbnail through ShareDialog.loadThumbnail and then, on the
 * main thread, shares the feed link as a Weixin webpage with target 1, the same target the circle
 * branch of ShareDialog.onClick uses. shareContent holds the image location at index 0 and the
 * share text at index 1. Both paths dismiss the progress indicator that ShareDialog showed before
 * starting the task.
 */
class WeixinCircleShareTask extends AsyncTask {
		final ShareDialog shareDialog;
		final String[] shareContent;
		final String shareUrl;

		WeixinCircleShareTask(ShareDialog shareDialog, String[] shareContent, String shareUrl) {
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
			// A null result means the download or decode failed, so the bundled icon scaled to
			// 150x150 is shared instead and the share still goes ahead.
			if (thumbBitmap == null) {
				Bitmap shareBitmap = BitmapFactory.decodeResource(shareDialog.activity.getResources(),
						R.drawable.icon_square);
				Bitmap thumbBap = Bitmap.createScaledBitmap(shareBitmap, 150, 150, true);
				shareBitmap.recycle();
				WeixinShareHelper.getInstance().shareWebpage(shareUrl, shareContent[1], "", thumbBap,
						1);
				shareDialog.activity.dismissProgress();
			} else {
				shareDialog.activity.dismissProgress();
				WeixinShareHelper.getInstance().shareWebpage(shareUrl, shareContent[1], "", thumbBitmap,
						1);
				super.onPostExecute(thumbBitmap);
			}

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
