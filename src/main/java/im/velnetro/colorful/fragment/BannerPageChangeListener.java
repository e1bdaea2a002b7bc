package im.velnetro.colorful.fragment;

import android.support.v4.view.ViewPager;

/**
 * 热门评论区翻页：第一页轮播热门评论，翻到空白页时停止轮播
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    final ArticeInfoFragment fragment;

    BannerPageChangeListener(ArticeInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        CommentFlipperFragment flipper = (CommentFlipperFragment) fragment.pagerAdapter.getCachedFragment(0);
        if (flipper == null) {
            return;
        }
        if (position == 0) {
            flipper.restartFlipping();
        } else {
            flipper.stopFlipping();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
