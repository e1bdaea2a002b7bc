/*
 * Opens a tapped favourite image in the full-screen image viewer. The viewer gets a one-element
 * array holding the stored image URL, opens at index 0, and gets null thumbnails.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.util.AppUtils;

class CollectImageClickListener implements View.OnClickListener {

    private final CollectDetailHandler handler;

    CollectImageClickListener(CollectDetailHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        AppUtils.viewImagesWithFavorite(handler.activity, null, new String[]{handler.activity.collect.getImageUrl()}, 0, false);
    }

}
