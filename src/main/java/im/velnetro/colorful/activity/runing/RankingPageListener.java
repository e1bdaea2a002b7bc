/*
 * Keeps the ranking tabs in step with the pager. Selecting a page highlights its tab and, if that
 * page's fragment already exists, calls onBundleReady on it with a null bundle.
 */
package im.velnetro.colorful.activity.runing;

import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;

class RankingPageListener implements OnPageChangeListener {
    RankingPageListener(RankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(position);
        // Guards against a missing array, an out-of-range position and a page the adapter has not
        // created yet.
        if (activity.pages !=  null && activity.pages.length > position && activity.pages[position] != null) {
            activity.pages[position].onBundleReady((Bundle) null);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    final RankingActivity activity;

}
