package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import im.velnetro.colorful.company.R;

/**
 * 主界面"兴趣圈"页签: 关注 / 推荐 / 广场 三个动态列表
 */
public class DynamicFragment extends BaseFragment implements ChildFragmentListener {

    BaseFragment[] fragments = new BaseFragment[3];
    int currentIndex = 0;
    Handler handler = new Handler();
    private ViewPager viewPager;

    /**
     * 切换到指定的动态列表并加载 (页面尚未创建时, 创建后切换)
     */
    public void selectPage(int index) {
        currentIndex = index;
        if (viewPager == null) {
            return;
        }
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        } else if (fragments[index] != null) {
            handler.post(new TabFragmentLoader(this, fragments[index]));
        }
    }

    /**
     * "关注"列表, 自己发布的动态显示在这里
     */
    public InterestingCirclesFragment getMainFragment() {
        return (InterestingCirclesFragment) fragments[0];
    }

    /**
     * 回到顶部并刷新当前列表 (双击标题栏)
     */
    public void refreshCurrentPage() {
        if (fragments[currentIndex] instanceof InterestingCirclesFragment) {
            ((InterestingCirclesFragment) fragments[currentIndex]).manualRefresh();
        }
    }

    @Override
    public void onChildAttached(BaseFragment fragment) {
        if (fragment == fragments[currentIndex]) {
            handler.post(new TabFragmentLoader(this, fragment));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_dynamic, container, false);
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        viewPager.setAdapter(new TabPagerAdapter(this, getChildFragmentManager()));
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
        viewPager.setCurrentItem(currentIndex, false);
        return rootView;
    }

    /**
     * 子列表经本页打开的页面 (如动态详情) 的结果转给当前列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragments[currentIndex] != null) {
            fragments[currentIndex].onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
