/*
 * On click, opens the image viewer through AppUtils.viewImagesWithFavorite at the stored position,
 * over the image URLs and their large versions. Each clicked image carries its own index.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.util.AppUtils;

class ShowImagesListener implements View.OnClickListener {
	ShowImagesListener(final CircleDetailActivity activity, final String[] imageUrls, final String[] largeImageUrls, final int position) {
		this.activity = activity;
		this.imageUrls = imageUrls;
		this.largeImageUrls = largeImageUrls;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		AppUtils.viewImagesWithFavorite(activity, imageUrls, largeImageUrls, position, true);
	}

	final String[] imageUrls;

	final String[] largeImageUrls;

	final CircleDetailActivity activity;

	final int position;
}
