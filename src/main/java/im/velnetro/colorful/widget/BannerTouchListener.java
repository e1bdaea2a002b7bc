/*
 * Touch listener on the banner pager. It consumes every touch when there are zero or one banners,
 * so the pager can't be swiped. Otherwise it returns false and the pager handles the touch.
 */
package im.velnetro.colorful.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸停止和开启(OnTouchListener)
 *
 */
class BannerTouchListener implements View.OnTouchListener {

	final BannerView owner;

	BannerTouchListener(BannerView owner) {
		this.owner = owner;
	}

	@Override
    public boolean onTouch(View v, MotionEvent event) {
        if (owner.banners.size() == 0 ||  owner.banners.size() == 1) {

            return true;
        } else {

            return false;
        }
	}
}
