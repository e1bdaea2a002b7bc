/*
 * FragmentStatePagerAdapter over ArticeInfoFragment's fragmentList. It also records each fragment
 * it hands out by position, so callers can reach a live page through getCachedFragment. Entries
 * are added in getItem and removed in destroyItem, so the map holds only the pages the pager
 * currently keeps.
 */
package im.velnetro.colorful.fragment;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * ArticeInfoFragment中ViewPager的适配器
 */
class ArticlePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    /**
     * Keyed by pager position; getCachedFragment returns null for a position that has not been
     * created yet or was already destroyed.
     */
    private Map<Integer, BaseFragment> fragments = new HashMap<>();

    final ArticeInfoFragment fragment;

    public ArticlePagerAdapter(ArticeInfoFragment fragment, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    /**
     * Return the Fragment associated with a specified position.
     *
     * @param position
     */
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = (BaseFragment) this.fragment.fragmentList.get(position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        // A null list gives zero pages.
        return this.fragment.fragmentList != null ? this.fragment.fragmentList.size() : 0;
    }

    public BaseFragment getCachedFragment(int position) {
        return fragments.get(position);
    }
}
