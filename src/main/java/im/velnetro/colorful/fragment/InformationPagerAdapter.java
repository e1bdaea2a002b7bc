package im.velnetro.colorful.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * InformationFragment 中各资讯模块页的适配器
 */
class InformationPagerAdapter extends FragmentPagerAdapter {

    final InformationFragment owner;

    InformationPagerAdapter(InformationFragment owner, FragmentManager fm) {
        super(fm);
        this.owner = owner;
    }

    @Override
    public Fragment getItem(int position) {
        return owner.pages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // 模块列表更换后用新的页面, 不复用旧页面
        return owner.pages.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return owner.pages.size();
    }
}
