package im.velnetro.colorful.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velnetro.api.domain.ArticleModule;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.widget.TabTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面"资讯"页签: 按当前兴趣配置的资讯模块分页显示
 */
public class InformationFragment extends BaseFragment implements ChildFragmentListener, View.OnClickListener, ViewPager.OnPageChangeListener {

    List<ArticleModule> modules = new ArrayList<ArticleModule>();
    List<AbstractCommentListFragment> pages = new ArrayList<AbstractCommentListFragment>();
    private int currentIndex = 0;
    /** 为 false 时当前页已暂停 (页签被隐藏) */
    private boolean currentFlag = true;
    private ViewPager viewPager;
    private View tabScrollView;
    private LinearLayout tabLayout;
    private TabTitleView[] tabViews;
    private Handler handler = new Handler();

    private static int typeOf(ArticleModule module) {
        return module == null ? 0 : AppUtils.numberOrZero(module.getModuleType()).intValue();
    }

    /**
     * 按模块类型创建页面
     */
    private static AbstractCommentListFragment createPage(ArticleModule module) {
        switch (typeOf(module)) {
            case 1:
            case 2:
            case 3:
            case 7:
                // 文章列表, 类型 2 按位置
                return new LatestInfoFragment2();
            case 4:
                return new ActivityListFragment2();
            case 5:
                return new HofFragment();
            case 8:
                // 企业主页 (网页)
                return new FirmMainFragment();
            case 9:
                // 活动, 可按标签筛选
                return new LatestInfoFragment();
            case 10:
                // 相约, 可按条件筛选
                return new ActivityListFragment3();
            case 11:
                return new LatestInfoFragment3();
            default:
                return new CommentNotifyFragment();
        }
    }

    private AbstractCommentListFragment currentPage() {
        return currentIndex < pages.size() ? pages.get(currentIndex) : null;
    }

    private void bindPages() {
        tabLayout.removeAllViews();
        tabViews = new TabTitleView[pages.size()];
        for (int i = 0; i < pages.size(); i++) {
            TabTitleView tabView = new TabTitleView(getActivity(), true);
            tabView.getTitleTv().setText(modules.get(i).getModuleName());
            tabView.getTipTv().setVisibility(View.GONE);
            tabView.setTag(i);
            tabView.setOnClickListener(this);
            tabLayout.addView(tabView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tabViews[i] = tabView;
        }
        tabScrollView.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
        viewPager.setAdapter(new InformationPagerAdapter(this, getChildFragmentManager()));
        viewPager.setCurrentItem(currentIndex, false);
        updateTabs();
    }

    private void updateTabs() {
        if (tabViews == null) {
            return;
        }
        for (int i = 0; i < tabViews.length; i++) {
            boolean selected = i == currentIndex;
            tabViews[i].setSelected(selected);
            tabViews[i].getTitleTv().setTextColor(getResources().getColor(selected ? R.color.blue : R.color.gray));
        }
    }

    /**
     * 标题栏右侧按钮随模块类型变化 (与 MainActivity 显示资讯页签时相同)
     */
    private void updateNavigationBar(ArticleModule module) {
        if (!(getActivity() instanceof NavigationBarActivity) || isHidden()) {
            return;
        }
        NavigationBarActivity activity = (NavigationBarActivity) getActivity();
        activity.setNavigationRightIcon2Visible(false);
        activity.setNavigationTitlePaddingLR(0);
        activity.setNavigationRightIconVisible(false);
        activity.setNavigationRightTextVisible(false);
        switch (typeOf(module)) {
            case 2:
                activity.setNavigationRightText(CommonPrefs.getString2("location" + ColorfulApplication.getCurrentRole().getId(), "深圳市"), R.drawable.icon_position_2, 0);
                activity.setNavigationRightTextColor(getResources().getColor(R.color.white));
                break;
            case 9:
                activity.setNavigationRightIcon(R.drawable.title_filter_selector);
                break;
            case 10:
                activity.setNavigationRightIcon(R.drawable.title_publish_selector);
                activity.setNavigationRightIcon2Visible(true);
                activity.setNavigationTitlePaddingLR(getResources().getDimensionPixelOffset(R.dimen.login_margin_horizontal));
                activity.setNavigationRightIcon2(R.drawable.title_filter_selector);
                break;
            default:
                break;
        }
    }

    /**
     * 设置资讯模块 (同一列表再次设置时保留现有页面)
     */
    public void setModules(List<ArticleModule> modules) {
        if (modules == null || modules == this.modules) {
            return;
        }
        this.modules = modules;
        pages = new ArrayList<AbstractCommentListFragment>();
        for (int i = 0; i < modules.size(); i++) {
            AbstractCommentListFragment page = createPage(modules.get(i));
            page.setArticle(modules.get(i));
            page.setPageIndex(i);
            pages.add(page);
        }
        currentIndex = 0;
        if (viewPager != null) {
            bindPages();
        }
    }

    /**
     * 切换到指定模块并加载
     */
    public void selectPage(int index) {
        if (index < 0 || index >= pages.size()) {
            return;
        }
        if (!currentFlag) {
            // 先恢复隐藏时暂停的页面
            setCurrentFlag(true);
        }
        if (viewPager == null) {
            currentIndex = index;
            return;
        }
        if (viewPager.getCurrentItem() != index) {
            // onPageSelected 中切换并加载
            viewPager.setCurrentItem(index, false);
        } else {
            currentIndex = index;
            if (pages.get(index).getView() != null) {
                pages.get(index).onBundleReady(null);
            }
        }
        updateTabs();
    }

    public ArticleModule getCurrentModule() {
        return currentIndex < modules.size() ? modules.get(currentIndex) : null;
    }

    /**
     * 页签隐藏(false)时暂停当前页 (如企业主页的网页), 再显示(true)时重新加载
     */
    public void setCurrentFlag(boolean flag) {
        currentFlag = flag;
        AbstractCommentListFragment page = currentPage();
        if (page != null && page.getView() != null) {
            page.onLoadingChanged(!flag);
        }
    }

    /**
     * 位置变化, 通知各页 (按位置显示的模块据此重新加载)
     */
    public void updateLocation(double latitude, double longitude) {
        for (AbstractCommentListFragment page : pages) {
            if (page.getView() != null) {
                page.onLocationChanged(latitude, longitude);
            }
        }
    }

    /**
     * 相约筛选条件 (null 为不筛选)
     */
    public void applyFilter(String filter) {
        AbstractCommentListFragment page = currentPage();
        if (page != null && page.getView() != null) {
            page.onKeywordChanged(filter);
        }
    }

    /**
     * 活动筛选: 按筛选菜单中的第几项 (0 为全部)
     */
    public void filterEvents(int index) {
        AbstractCommentListFragment page = currentPage();
        if (page != null && page.getView() != null) {
            page.onPageSelected(index);
        }
    }

    /**
     * 回到顶部并刷新当前页 (双击标题栏)
     */
    public void refreshCurrentPage() {
        AbstractCommentListFragment page = currentPage();
        if (page != null && page.getView() != null) {
            if (page.refreshList != null) {
                page.scrollToTop();
            }
            page.onBundleReady(new Bundle());
        }
    }

    @Override
    public void onChildAttached(BaseFragment fragment) {
        if (!(fragment instanceof AbstractCommentListFragment)) {
            return;
        }
        AbstractCommentListFragment page = (AbstractCommentListFragment) fragment;
        if (typeOf(page.getArticle()) == 2 && ColorfulApplication.getCurrentRole() != null) {
            Long roleId = ColorfulApplication.getCurrentRole().getId();
            float lat = CommonPrefs.getFloat2("lat" + roleId, 0f);
            float lng = CommonPrefs.getFloat2("lng" + roleId, 0f);
            if (lat != 0f && lng != 0f) {
                page.onLocationChanged(lat, lng);
            }
        }
        if (page == currentPage()) {
            // 等子页面 onActivityCreated 之后再加载
            final AbstractCommentListFragment loadPage = page;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loadPage.onBundleReady(null);
                }
            });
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
        rootView = inflater.inflate(R.layout.fragment_information, container, false);
        tabScrollView = rootView.findViewById(R.id.tab_scroll);
        tabLayout = (LinearLayout) rootView.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        viewPager.setOnPageChangeListener(this);
        bindPages();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 资讯发布后 (WriteInfoClickListener 以 1001 打开) 刷新当前页
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            refreshCurrentPage();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof Integer) {
            viewPager.setCurrentItem((Integer) v.getTag());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        AbstractCommentListFragment previous = currentPage();
        if (previous != null && previous.getView() != null && typeOf(previous.getArticle()) == 8) {
            previous.onLoadingChanged(true);
        }
        currentIndex = position;
        updateTabs();
        updateNavigationBar(getCurrentModule());
        AbstractCommentListFragment page = currentPage();
        if (page != null && page.getView() != null) {
            if (typeOf(page.getArticle()) == 8) {
                page.onLoadingChanged(false);
            }
            page.onBundleReady(null);
        }
        AppUtils.hideKeyboard(host);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
