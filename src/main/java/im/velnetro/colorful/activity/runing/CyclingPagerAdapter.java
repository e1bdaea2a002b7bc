/*
 * Supplies the three pages of the riding-record pager. All three pages are RunRecordFragment, and
 * each uses a different period. Each fragment is created the first time it is asked for and kept
 * in the activity's fragments array. The page listeners later reach the fragments through that
 * same array.
 */
package im.velnetro.colorful.activity.runing;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import im.velnetro.colorful.fragment.RunRecordFragment;

public class CyclingPagerAdapter extends FragmentPagerAdapter {
    
	final CyclingRecordActivity activity;
	/**
	 * The page count comes from this array, so the activity's fragments array must have at least
	 * three slots.
	 */
	private String[] titles = {"本周","本月","年度"};
	public CyclingPagerAdapter(CyclingRecordActivity activity,FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// A fragment is built only when its slot is empty, so each page keeps one instance even if
		// the pager asks for it again.
		if (activity.fragments[position] == null) {
			if (position == 0) {
				// The period passed to setPeriod equals the page position: 0, 1 or 2.
				activity.fragments[position] = new RunRecordFragment();
				((RunRecordFragment) activity.fragments[0]).setPeriod(0);
			}else if(position == 1){
				activity.fragments[position] = new RunRecordFragment();
				((RunRecordFragment) activity.fragments[1]).setPeriod(1);
			}else{
				activity.fragments[position] = new RunRecordFragment();
				((RunRecordFragment) activity.fragments[2]).setPeriod(2);
			}
		}
		return activity.fragments[position];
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
