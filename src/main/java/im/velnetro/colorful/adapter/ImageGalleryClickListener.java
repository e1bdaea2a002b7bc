package im.velnetro.colorful.adapter;

import android.view.View;

import im.velnetro.colorful.util.AppUtils;

/**
 * 点击动态里的图片，打开图片浏览
 */
class ImageGalleryClickListener implements View.OnClickListener {
    final CircleListAdapter adapter;
    final String[] smallUrls;
    final String[] largeUrls;
    final int position;

    ImageGalleryClickListener(CircleListAdapter adapter, String[] smallUrls, String[] largeUrls, int position) {
        this.adapter = adapter;
        this.smallUrls = smallUrls;
        this.largeUrls = largeUrls;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppUtils.viewImagesWithFavorite(adapter.activity, smallUrls, largeUrls, position, true);
    }
}
