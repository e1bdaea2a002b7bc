/*
 * Shows a ranking screen with week, month and year tabs over a ViewPager filled by
 * RankingPagerAdapter. Tab clicks call selectTab and move the pager, and RankingPageListener is
 * registered for page changes. The header shows the current role's avatar, loaded by Glide and
 * cropped to a circle. showMyRank words the user's rank according to selectedIndex, so the tab
 * must be selected first. The intent supplies the title through "bean" and the starting tab
 * through "index".
 */
package im.velnetro.colorful.activity.runing;

import android.annotation.TargetApi;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.HofBean;
import im.velnetro.colorful.bean.RankInfo;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.BaseFragment;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.DisplayUtils;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 排行界面
 */
public class RankingActivity extends NavigationBarActivity {


    /**
     * Read from the "bean" extra; only its description is used, as the title.
     */
    private HofBean hofBean;
    private View headerView;
    private View weekTab;
    private View monthTab;
    private View yearTab;
    /**
     * The highlighted tab, null until the first selectTab.
     */
    private View selectedTab;

    private CircleImageView avatarView;
    private ImageView crownView;
    private ViewPager pager;
    private TextView rankText;

    /**
     * Index 0 is week, 1 is month and 2 is year, matching the pager positions and selectedIndex.
     */
    private View[] tabViews = new View[3];
    public BaseFragment[] pages = new BaseFragment[3];

    /**
     * Taken from the "index" extra, defaulting to 0, and applied to both the tabs and the pager.
     */
    private int initialIndex = 0;
    private int selectedIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setKitkatStatusBarTintColor(getResources().getColor(
                R.color.navigation_bg_run_record));
        setContentView(R.layout.activity_ranking);
        setNavigationBarBackgroundColor(getResources().getColor(
                R.color.navigation_bg_run_record));
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initViews() {
        // When the extra is missing, the title is left unchanged.
        hofBean = (HofBean) getIntent().getSerializableExtra("bean");
        if (hofBean != null) {
            setNavigationTitle(hofBean.getDesc());
        }
        int[] colors = {getResources().getColor(R.color.navigation_bg_run_record),
                getResources().getColor(R.color.navigation_bg_run_record_alpha)};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        headerView = findViewById(R.id.rank_heard);
        headerView.setBackground(drawable);
        avatarView = (CircleImageView) headerView.findViewById(R.id.avatar);
        crownView = (ImageView) headerView.findViewById(R.id.crown);
        rankText = (TextView) headerView.findViewById(R.id.rank_num);
        // Loads the role avatar at avatar_item_height square, with a placeholder, centre-cropped
        // and then cut to a circle.
        Glide.with(this)
                .load(AppUtils.appendImageSize(ColorfulApplication.getCurrentRole().getImgPath(), getResources().getDimensionPixelSize(R.dimen.avatar_item_height), getResources().getDimensionPixelSize(R.dimen.avatar_item_height)))
                .placeholder(R.drawable.default_me_avatar).centerCrop().bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get(this).getBitmapPool()))
                .into(avatarView);
        pager = (ViewPager) findViewById(R.id.viewPager);
        pager.setOnPageChangeListener(new RankingPageListener(this));
        initialIndex = getIntent().getIntExtra("index", 0);
        RankingPagerAdapter adapter = new RankingPagerAdapter(this,getSupportFragmentManager());
        pager.setPageMargin(DisplayUtils.dpToPx(3.33f));
        pager.setPageMarginDrawable(R.color.item_interest_bg_normal);
        // Keeps one page on each side alive next to the visible one.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(adapter);
        weekTab = headerView.findViewById(R.id.week_id);
        tabViews[0] = weekTab;
        weekTab.setOnClickListener(this);
        monthTab = headerView.findViewById(R.id.month_id);
        monthTab.setOnClickListener(this);
        tabViews[1] = monthTab;
        yearTab = headerView.findViewById(R.id.year_id);
        tabViews[2] = yearTab;
        yearTab.setOnClickListener(this);
        // Tabs are filled in only after all three tab views are stored, so selectTab cannot index
        // an empty slot.
        selectTab(initialIndex);
        pager.setCurrentItem(initialIndex);
    }

    /**
     * Ignores indexes outside 0 to 2; for example, selectTab(3) changes nothing. Otherwise it
     * unselects the previous tab and selects the new one.
     */
    public void selectTab(int index) {
        if (index >= 0 && index <=2) {
            selectedIndex = index;
            if (selectedTab != null) {
                selectedTab.setSelected(false);
            }
            tabViews[index].setSelected(true);
            selectedTab = tabViews[index];
        }
    }

    /**
     * A rank above 0 shows "rank N" for the current period, and a rank of exactly 1 also shows the
     * crown. A null info or a rank of 0 or less hides the crown and shows the no-rank text for
     * that period.
     */
    public void showMyRank(RankInfo info) {
        if (info!=null&&info.getMyRake()>0) {
            if(info.getMyRake()==1){
                crownView.setVisibility(View.VISIBLE);
            }else {
                crownView.setVisibility(View.GONE);
            }
            if (selectedIndex == 0) {
                rankText.setText(String.format("你本周排名:%d",info.getMyRake()));
            }else if (selectedIndex == 1){
                rankText.setText(String.format("你本月排名:%d",info.getMyRake()));
            }else {
                rankText.setText(String.format("你年度排名:%d",info.getMyRake()));
            }
        }else {
            crownView.setVisibility(View.GONE);
            if (selectedIndex == 0) {
                rankText.setText("你本周暂无排名");
            } else if (selectedIndex == 1) {
                rankText.setText("你本月暂无排名");
            } else {
                rankText.setText("你年度暂无排名");
            }
        }
    }

    /**
     * Each tab click selects the tab and moves the pager to the same index.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.week_id:
                selectTab(0);
                pager.setCurrentItem(0);
                break;
            case R.id.month_id:
                selectTab(1);
                pager.setCurrentItem(1);
                break;
            case R.id.year_id:
                selectTab(2);
                pager.setCurrentItem(2);
                break;
        }
    }
}
