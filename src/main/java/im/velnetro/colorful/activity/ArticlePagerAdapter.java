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
    Map<Integer, BaseFragment> fragments = new HashMap<Integer, BaseFragment>();

    public ArticlePagerAdapter(ArticleInfoActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment a(int position) {
        BaseFragment fragment = (BaseFragment) activity.fragments.get(position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        fragments.remove(Integer.valueOf(position));
        super.a(container, position, object);
    }

    @Override
    public int b() {
        return activity.fragments != null ? activity.fragments.size() : 0;
    }

}
