/*
 * Reacts to tab page changes in a DynamicFragment. It records the new index, hides the keyboard
 * 100 ms later and tells the selected fragment that its page is ready.
 */
package im.velnetro.colorful.fragment;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class TabPageChangeListener implements OnPageChangeListener {
	final DynamicFragment host;

	TabPageChangeListener(DynamicFragment host) {
        this.host = host;
    }

	@Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

	@Override
    public void onPageSelected(int position) {
        host.currentIndex = position;
        host.handler.postDelayed(new TabSwitchRunnable(this), 100);
        // The bounds and null checks skip any page whose fragment TabPagerAdapter has not created
        // yet.
        if (host.fragments != null && host.fragments.length > host.currentIndex && host.fragments[host.currentIndex] != null) {
            host.fragments[host.currentIndex].onBundleReady(null);
        }
    }

	@Override
    public void onPageScrollStateChanged(int state) {
    }
}
