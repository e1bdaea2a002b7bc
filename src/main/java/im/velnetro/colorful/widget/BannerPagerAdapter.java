/*
 * Pager adapter that fakes an endless carousel. With more than one banner it reports
 * Integer.MAX_VALUE pages and maps each position onto an ImageView from one of the two parallel
 * view lists that BannerView builds.
 */
package im.velnetro.colorful.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 广告页数据适配器
 *
 */
class BannerPagerAdapter extends PagerAdapter {

	final BannerView owner;

	BannerPagerAdapter(BannerView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public int getCount() {
        // Zero banners would also report MAX_VALUE, but setAdvs only sets this adapter when at
        // least one banner exists.
        if (owner.banners.size() != 1) {
            return Integer.MAX_VALUE;
        }
		return 1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
        if (owner.banners.size() == 1) {
            // With one banner the count is 1, so position is always 0 and this removes
            // pageViews[0].get(0).
            container.removeView(owner.pageViews[position /  owner.banners.size() % 2].get(0));
        } else {
            // Uses the same list and index formula as instantiateItem, so the view removed is the
            // one added for that position.
            container.removeView(owner.pageViews[position / owner.banners.size() % 2].get(
                    position %  owner.banners.size()));
        }
	}
    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        if (owner.banners.size() == 1) {
            // 广告页通过 pageviews 来缓存
            container.addView(owner.pageViews[position /  owner.banners.size()%2].get(0));

            return owner.pageViews[position%2 ].get(0);
        } else {
            // The list is chosen by position / size % 2. With 3 banners, positions 0-2 use list 0,
            // 3-5 use list 1 and 6-8 use list 0 again. Position 4 gets list 1, index 1, so
            // neighbouring positions of the same banner get different ImageView instances.
            container.addView(owner.pageViews[position /  owner.banners.size() % 2].get(
                    position %  owner.banners.size()));

            return owner.pageViews[position /  owner.banners.size() % 2].get(
                    position %  owner.banners.size());
        }
    }


	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so identity comparison is
		// enough.
		return view == object;
	}
}
