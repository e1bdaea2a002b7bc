/*
 * Reacts to page changes in the riding-record pager. It records the current page and hides the
 * keyboard a little later. It also calls onBundleReady(null) on the fragment for that page, if
 * CyclingPagerAdapter has already created it.
 */
package im.velnetro.colorful.activity.runing;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final CyclingRecordActivity activity;
	PageChangeListener(CyclingRecordActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPage = position;
		// Hiding the keyboard waits 100 ms, through the activity's handler.
		activity.handler.postDelayed(new DelayedPageTask(this), 100);
		// The slot may still be null if the adapter has not built that page yet, so the call is
		// made only when a fragment is there.
		if (activity.fragments != null && activity.fragments.length > activity.currentPage && activity.fragments[activity.currentPage] != null) {
			activity.fragments[activity.currentPage].onBundleReady(null);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
}
