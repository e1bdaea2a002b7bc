package im.velnetro.colorful.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import im.velnetro.colorful.callback.ActionListener;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.TabTitleView;

/**
 * 主界面"联系人"页签: 消息 / 联系人 / 发现 三页
 */
public class ContactsPagerFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener, ActionListener {

    /** 三页: 0 消息, 1 联系人, 2 发现 */
    public BaseFragment[] fragments = new BaseFragment[3];

    private ViewPager viewPager;
    private ContactsPagerAdapter pagerAdapter;
    private TabTitleView[] tabViews;
    private int currentPage = 0;

    private void updateTabs() {
        if (tabViews == null) {
            return;
        }
        for (int i = 0; i < tabViews.length; i++) {
            boolean selected = i == currentPage;
            tabViews[i].setSelected(selected);
            tabViews[i].getTitleTv().setTextColor(getResources().getColor(selected ? R.color.blue : R.color.gray));
        }
    }

    /**
     * 切换到指定页 (页面尚未创建时, 创建后切换)
     */
    public void setCurrentPage(int index) {
        currentPage = index;
        if (viewPager != null) {
            viewPager.setCurrentItem(index, false);
            updateTabs();
        }
    }

    /**
     * 重新加载联系人列表
     */
    public void refreshContacts() {
        if (fragments[1] instanceof ContactsListFragment && fragments[1].getView() != null) {
            ContactsListFragment.access$1700((ContactsListFragment) fragments[1], true);
        }
    }

    /**
     * 联系人页正在搜索时, 返回键先退出搜索
     */
    public boolean isContactsEditing() {
        if (currentPage == 1 && fragments[1] instanceof ContactsListFragment) {
            return ((ContactsListFragment) fragments[1]).hideSearchHint();
        }
        return false;
    }

    /**
     * 会话已删除 (如删除好友后), 从消息列表中去掉
     */
    public void searchChats(String channelId) {
        if (fragments[0] != null) {
            ((MessageFragment) fragments[0]).removeConversation(channelId);
        }
    }

    /**
     * 消息未读数变化: 显示在"消息"页签上
     */
    @Override
    public void onAction() {
        if (tabViews == null || fragments[0] == null) {
            return;
        }
        int count = ((MessageFragment) fragments[0]).getUnreadCount();
        if (count > 0) {
            tabViews[0].getTipTv().setText(count > 99 ? "..." : String.valueOf(count));
            tabViews[0].getTipTv().setVisibility(View.VISIBLE);
        } else {
            tabViews[0].getTipTv().setVisibility(View.GONE);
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
        rootView = inflater.inflate(R.layout.fragment_contacts_pager, container, false);
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        LinearLayout tabLayout = (LinearLayout) rootView.findViewById(R.id.tab_layout);
        pagerAdapter = new ContactsPagerAdapter(this, getChildFragmentManager());
        tabViews = new TabTitleView[pagerAdapter.getCount()];
        for (int i = 0; i < tabViews.length; i++) {
            TabTitleView tabView = new TabTitleView(getActivity(), false);
            tabView.getTitleTv().setText(pagerAdapter.getPageTitle(i));
            tabView.getTipTv().setVisibility(View.GONE);
            tabView.setTag(i);
            tabView.setOnClickListener(this);
            tabLayout.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            tabViews[i] = tabView;
        }
        viewPager.setOffscreenPageLimit(tabViews.length - 1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(currentPage, false);
        updateTabs();
        return rootView;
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
        currentPage = position;
        updateTabs();
        AppUtils.hideKeyboard(host);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
