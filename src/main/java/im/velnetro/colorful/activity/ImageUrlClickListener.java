/*
 * Opens the image viewer on one image. The viewer receives the local path or the remote URL, plus
 * the first image of the FeedContentImage, as two single-entry arrays starting at index 0.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.bean.FeedContentImage;
import im.velnetro.colorful.util.AppUtils;

class ImageUrlClickListener implements View.OnClickListener {

    final CirclePublishActivity activity;

    final String localUrl;

    final String remoteUrl;

    final FeedContentImage image;

    ImageUrlClickListener(CirclePublishActivity activity, String localUrl, String remoteUrl,
            FeedContentImage image) {
        this.activity = activity;
        this.localUrl = localUrl;
        this.remoteUrl = remoteUrl;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        // A non-null localUrl wins; remoteUrl is used only when no local path exists.
        final String url = localUrl != null ? localUrl : remoteUrl;
        AppUtils.viewImagesWithFavorite(activity, new String[] {url}, new String[] {image.getImages()[0]}, 0, true);
    }
}
