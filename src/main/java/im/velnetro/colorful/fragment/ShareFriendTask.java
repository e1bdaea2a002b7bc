package im.velnetro.colorful.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.share.WeixinShareHelper;

/**
 * 分享文章到微信（scene 1：朋友圈，对应面板上的“微信朋友圈”，渠道 weixinquan）
 */
class ShareFriendTask extends AsyncTask<Object, Integer, Bitmap> {

    final ArticeInfoFragment fragment;

    final String url;

    ShareFriendTask(ArticeInfoFragment fragment, String url) {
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
        WeixinShareHelper.getInstance().shareWebpage(url, fragment.article.getTitle(),
                fragment.article.getArtDesc(), bitmap, 1);
    }
}
