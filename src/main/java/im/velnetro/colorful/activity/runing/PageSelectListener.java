/*
 * Calls onBundleReady(null) on the fragment for the selected page. It checks the array and its
 * length, but not the slot itself, so the slot must already hold a fragment.
 */
package im.velnetro.colorful.activity.runing;

import android.support.v4.view.ViewPager;

class PageSelectListener extends ViewPager.SimpleOnPageChangeListener {
	
	final CyclingRecordActivity activity;
	PageSelectListener(CyclingRecordActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPageSelected(int position) {

		if (activity.fragments != null && activity.fragments.length > position) {
			activity.fragments[position].onBundleReady(null);
		}
	}
}
