package im.velnetro.colorful.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.share.WeiboShareHelper;

/**
 * 分享文章到新浪微博
 */
class ShareWeiboTask extends AsyncTask<Object, Integer, Bitmap> {

    final ArticeInfoFragment fragment;

    final String url;

    ShareWeiboTask(ArticeInfoFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        return fragment.fetchScaledBitmap(fragment.article.getThumbnail());
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        fragment.host.dismissProgress();
        if (bitmap == null) {
            Bitmap icon = BitmapFactory.decodeResource(fragment.host.getResources(), R.drawable.icon_square);
            bitmap = Bitmap.createScaledBitmap(icon, 150, 150, true);
            icon.recycle();
        }
        WeiboShareHelper.getInstance().share(fragment.article.getTitle(), fragment.article.getArtDesc(), bitmap, url);
    }
}
