/*
 * Serves the activity's guidePages list to a ViewPager, where each page is its own view.
 * instantiateItem adds the page and returns that same view as its key. So isViewFromObject is an
 * identity check, and destroyItem removes the page by position.
 */
package im.velnetro.colorful.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter extends PagerAdapter {

    final GuideActivity activity;

    GuidePagerAdapter(GuideActivity _activity) {
        activity = _activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // -1 is the value of MATCH_PARENT, so the page fills the container in both directions.
        container.addView(activity.guidePages.get(position), new ViewGroup.LayoutParams(
                -1, ViewGroup.LayoutParams.MATCH_PARENT));
        return activity.guidePages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(activity.guidePages.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        return activity.guidePages.size();
    }
}
