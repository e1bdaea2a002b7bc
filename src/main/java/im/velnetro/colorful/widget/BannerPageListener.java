/*
 * Keeps the dot indicator and the banner name caption in step with the page the pager settles on.
 */
package im.velnetro.colorful.widget;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

/**
 * 向ViewPager添加改变监听器
 *
 */
class BannerPageListener implements ViewPager.OnPageChangeListener {

	final BannerView owner;

	BannerPageListener(BannerView owner) {
		this.owner = owner;
	}

	@Override
	public void onPageSelected(int position) {
		// Pager positions run far past the list size, so the modulo maps them back to a banner;
		// with 3 banners, position 7 selects banner 1.
		owner.setChooseDot(position % owner.banners.size());
		// An empty or null name hides the caption rather than showing an empty bar.
		if (!TextUtils.isEmpty(owner.banners.get(position % owner.banners.size()).getBannername())) {
			owner.moduleNameView.setText(owner.banners.get(position % owner.banners.size()).getBannername());
			owner.moduleNameView.setVisibility(View.VISIBLE);
		} else {
			owner.moduleNameView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int position) {

	}
}
