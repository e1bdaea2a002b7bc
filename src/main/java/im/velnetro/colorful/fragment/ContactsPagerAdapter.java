/*
 * Supplies the contacts pager's pages and their titles. The page count and titles come from a
 * string array, and each page is created lazily and cached in the owner's fragments array.
 */
package im.velnetro.colorful.fragment;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import im.velnetro.colorful.company.R;

class ContactsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter{
	String[] titles;
	
	final ContactsPagerFragment owner;
	
	public ContactsPagerAdapter(ContactsPagerFragment owner,
			android.support.v4.app.FragmentManager fm) {
		super(fm);
		this.owner = owner;
		titles = owner.getResources().getStringArray(R.array.contacts_title);
	}

	@Override
	public Fragment getItem(int position) {
		return getOrCreateFragment(position);
	}

	/**
	 * Skips the superclass behaviour, so pages that move out of range are left in place.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public int getCount() {
		return titles.length;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
	
	/**
	 * Index 0 builds a MessageFragment with the owner as its callback, index 1 a
	 * ContactsListFragment, and any other index a DiscoveryFragment. The owner's array must be at
	 * least as long as the titles array.
	 */
	public BaseFragment getOrCreateFragment(int index) {
		if (owner.fragments[index] == null) {
			if (index == 0) {
				owner.fragments[index] = new MessageFragment();
				((MessageFragment) owner.fragments[0]).setCallback(owner);
			} else if (index == 1) {
				owner.fragments[index] = new ContactsListFragment();
			} else {
				owner.fragments[index] = new DiscoveryFragment();
			}
		}
		return owner.fragments[index];
	}
}
