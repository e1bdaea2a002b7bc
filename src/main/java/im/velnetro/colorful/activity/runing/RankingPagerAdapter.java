/*
 * Supplies three ranking pages, titled this week, this month and year. Each fragment is created on
 * first request with a rank type equal to its position. It is then cached in the activity's pages
 * array, which RankingPageListener also reads.
 */
package im.velnetro.colorful.activity.runing;

import android.support.v4.app.Fragment;

import im.velnetro.colorful.fragment.RankingFragment;

public class RankingPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	final RankingActivity activity;
	
	public RankingPagerAdapter(RankingActivity activity, android.support.v4.app.FragmentManager fm){
        super(fm);
        this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return titles.length;
	}
	/**
	 * The length of this array sets the page count, so the activity's pages array must hold at
	 * least three slots.
	 */
	private String[] titles = new String[] {"本周","本月","年度"};

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
	
    @Override
    public Fragment getItem(int position) {
        // Reuses the cached fragment, so each position keeps one RankingFragment for as long as
        // its slot is filled.
        if (activity.pages[position] == null) {
            if (position == 0) {// 本周
                activity.pages[position] = new RankingFragment();
                ((RankingFragment) activity.pages[0]).setRankType(0);
            } else if (position == 1) {
                activity.pages[position] = new RankingFragment();
                ((RankingFragment) activity.pages[1]).setRankType(1);
            } else {
                activity.pages[position] = new RankingFragment();
                ((RankingFragment) activity.pages[2]).setRankType(2);
            }
        }
        return activity.pages[position];
    }

}
