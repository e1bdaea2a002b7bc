/*
 * Serves the article pager's pages straight from the activity's fragments list, so the page count
 * and contents follow that list. It also keeps its own map of positions whose fragment the pager
 * currently holds: getItem adds an entry and destroyItem removes it.
 */
package im.velnetro.colorful.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import im.velnetro.colorful.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;

class ArticlePagerAdapter extends FragmentStatePagerAdapter {
    
    final ArticleInfoActivity activity;
    /**
     * Position to fragment for the pages currently created by the pager. It is filled by getItem
     * and emptied by destroyItem.
     */
    Map<Integer, BaseFragment> fragments = new HashMap<Integer, BaseFragment>();

    public ArticlePagerAdapter(ArticleInfoActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // The cast requires every entry of activity.fragments to be a BaseFragment.
        BaseFragment fragment = (BaseFragment) activity.fragments.get(position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(Integer.valueOf(position));
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null list is treated as zero pages, so the pager can be set up before the activity
        // fills its fragments.
        return activity.fragments != null ? activity.fragments.size() : 0;
    }

}
