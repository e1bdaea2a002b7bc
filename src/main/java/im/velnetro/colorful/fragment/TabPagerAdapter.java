/*
 * Supplies the tab pages of a DynamicFragment. Each InterestingCirclesFragment is created on first
 * request and cached in the host's fragments array, so the same instance is returned each time and
 * TabPageChangeListener can reach it.
 */
package im.velnetro.colorful.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabPagerAdapter extends FragmentPagerAdapter {

    final DynamicFragment host;
    /**
     * The number of titles sets the page count, 3, so host.fragments needs at least 3 slots.
     */
    private String[] titles = new String[]{"关注", "推荐", "广场"};

    public TabPagerAdapter(DynamicFragment host, FragmentManager fm) {
        super(fm);
        this.host = host;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gets feed type 0, position 1 gets 4, and any other position gets 6.
        if (host.fragments[position] == null) {
            if (position == 0){
                host.fragments[position]=new InterestingCirclesFragment();
                ((InterestingCirclesFragment)host.fragments[0]).setFeedType(0);
            } else if (position == 1){
                host.fragments[position]=new InterestingCirclesFragment();
                ((InterestingCirclesFragment)host.fragments[1]).setFeedType(4);
            } else {
                host.fragments[position]=new InterestingCirclesFragment();
                ((InterestingCirclesFragment)host.fragments[2]).setFeedType(6);
            }

        }
        return host.fragments[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
