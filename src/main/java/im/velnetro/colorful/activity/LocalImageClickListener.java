package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.bean.FeedContentImage;
import im.velnetro.colorful.util.AppUtils;

class LocalImageClickListener implements View.OnClickListener {

    final CirclePublishActivity activity;

    final FeedContentImage image;

    LocalImageClickListener(CirclePublishActivity activity, FeedContentImage image) {
        this.activity = activity;
        this.image = image;
    }

    public void onClick(View v) {
        // getImages() must hold at least one entry, or the index 0 access throws.
        AppUtils.viewImagesWithFavorite(activity, null, new String[] {"file://" + image.getImages()[0]}, 0, true);
    }
}
