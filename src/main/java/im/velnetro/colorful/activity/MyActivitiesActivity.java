package im.velnetro.colorful.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.astuetz.PagerSlidingTabStrip;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.ActivityListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 某角色发起的和参加的活动
 */
public class MyActivitiesActivity extends NavigationBarActivity {

    List<Fragment> fragments = new ArrayList<Fragment>();
    List<String> titles = new ArrayList<String>();

    private PagerSlidingTabStrip tabStrip;

    public static Intent createIntent(Context context, long interestId, long roleId, long userId) {
        Intent intent = new Intent(context, MyActivitiesActivity.class);
        intent.putExtra("iid", interestId);
        intent.putExtra("rid", roleId);
        intent.putExtra("uid", userId);
        return intent;
    }

    /**
     * 更新标签标题（带上活动数）
     */
    public void updateTitle(int index, String title) {
        if (index < titles.size()) {
            titles.set(index, title);
            tabStrip.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activities);
        setNavigationTitle("活动");

        long iid = getIntent().getLongExtra("iid", 0);
        long rid = getIntent().getLongExtra("rid", 0);
        long uid = getIntent().getLongExtra("uid", 0);
        fragments.add(ActivityListFragment.newInstance(1, iid, rid, uid));
        fragments.add(ActivityListFragment.newInstance(2, iid, rid, uid));
        titles.add("发起的");
        titles.add("参加的");

        ViewPager viewPager = (ViewPager) findViewById(R.id.vpMyActivities);
        viewPager.setAdapter(new MyActivitiesPagerAdapter(this, getSupportFragmentManager()));
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabsMyActivities);
        tabStrip.setIndicatorColorResource(R.color.blue);
        tabStrip.setTextColor(getResources().getColor(R.color.blue));
        tabStrip.setViewPager(viewPager);
    }
}
