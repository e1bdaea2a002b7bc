/*
 * Page-change listener holding a DynamicFragment. Its onPageSelected does nothing, and the other
 * callbacks keep the SimpleOnPageChangeListener defaults.
 */
package im.velnetro.colorful.fragment;

import android.support.v4.view.ViewPager.SimpleOnPageChangeListener;

class TabPageSelectedAdapter extends SimpleOnPageChangeListener {
	final DynamicFragment host;

	TabPageSelectedAdapter(DynamicFragment host) {
        super();
        this.host = host;
    }

	@Override
    public void onPageSelected(int index) {
    }
}
