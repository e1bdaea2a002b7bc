package im.velnetro.colorful.fragment;

import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.publishText;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.activity.CircleDetailActivity;
import im.velnetro.colorful.activity.CirclePublishActivity;
import im.velnetro.colorful.activity.ClubInfoActivity;
import im.velnetro.colorful.activity.FeedListActivity;
import im.velnetro.colorful.activity.FeedActionsJobTest;
import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.activity.MyClubActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MyFeed;
import im.velnetro.colorful.company.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 动态列表：兴趣圈的"广场"列出本世界的动态，有人评论过的进"推荐"；主页动态数打开角色自己的动态；俱乐部的动态在俱乐部里
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTimelinesJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    /** 列表里各条动态的文字（不算头尾） */
    static List<String> texts(ListView list) {
        List<String> texts = new ArrayList<String>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tvText)).getText().toString());
        }
        return texts;
    }

    /** 兴趣圈页签翻到第 page 页（1 推荐 2 广场），它从服务器加载 */
    private static ListView feedsPage(MainActivity main, int page) {
        DynamicFragment feeds = (DynamicFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        ((ViewPager) feeds.getView().findViewById(R.id.pager)).setCurrentItem(page);
        return ((PullToRefreshListView) feeds.fragments[page].getView().findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    @Test
    public void theSquareListsTheWorldsFeedsAndRecommendedTheOnesCommentedOn() throws Exception {
        MainActivity main = FeedActionsJobTest.otherSeesMyFeed();
        main.findViewById(R.id.main_tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final ListView recommended = feedsPage(main, 1);
        waitFor("nothing recommended", () -> recommended.getEmptyView() != null);
        assertEquals(Collections.emptyList(), texts(recommended));
        final ListView square = feedsPage(main, 2);
        waitFor("square", () -> !texts(square).isEmpty());
        assertEquals(Collections.singletonList("今天骑了五十公里"), texts(square));
        int first = square.getHeaderViewsCount();
        assertEquals("小明", ((TextView) square.getAdapter().getView(first, null, square).findViewById(R.id.tvName)).getText().toString());

        // 小红点开它评论一句
        square.performItemClick(square.getAdapter().getView(first, null, square), first, 0);
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        detail.findViewById(R.id.tvComment).performClick();
        ((EditText) detail.findViewById(R.id.etComment)).setText("厉害");
        detail.findViewById(R.id.btnSend).performClick();
        waitFor("comment posted", () -> ((EditText) detail.findViewById(R.id.etComment)).length() == 0);

        final ListView again = feedsPage(main, 1);
        waitFor("recommended", () -> !texts(again).isEmpty());
        assertEquals(Collections.singletonList("今天骑了五十公里"), texts(again));
    }

    @Test
    public void theFeedCountOnARolesPageOpensTheFeedsItSent() throws Exception {
        login("tok2", 2L, Jobs.localRole(21L, 2L, "小红"));
        publishText("西湖边的晚霞");
        login("tok", 1L, Jobs.localRole(11L, 1L, "小明"));
        publishText("今天骑了五十公里");
        publishText("明天爬山");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView count = (TextView) main.findViewById(R.id.feedsCountTv);
        waitFor("feed count", () -> "2 动态".equals(count.getText().toString()));
        count.performClick();
        FeedListActivity mine = Robolectric.buildActivity(FeedListActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        final ListView list = ((PullToRefreshListView) mine.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        waitFor("own feeds", () -> texts(list).size() == 2);
        assertEquals(Arrays.asList("明天爬山", "今天骑了五十公里"), texts(list));
    }

    @Test
    public void aFeedPostedInAClubIsAmongTheClubsFeeds() throws Exception {
        UserRole me = createRole("tok", 1L, "小明");
        login("tok", 1L, me);
        publishText("今天骑了五十公里");
        // 建俱乐部（建俱乐部页发出的请求），从通讯录"俱乐部"打开它的信息页
        Jobs.createClub("tok", "西湖骑行团", 30.25, 120.15);
        MyClubActivity clubs = Robolectric.buildActivity(MyClubActivity.class, new Intent(ColorfulApplication.getAppContext(),
                MyClubActivity.class).putExtra("extra_title", "俱乐部").putExtra("id", me.getId())).setup().get();
        final ListView clubList = (ListView) clubs.findViewById(R.id.listView);
        waitFor("my clubs", () -> clubList.getAdapter().getCount() > 0);
        clubList.performItemClick(null, 0, 0);
        ClubInfoActivity info = Robolectric.buildActivity(ClubInfoActivity.class,
                shadowOf(clubs).getNextStartedActivityForResult().intent).setup().get();
        final TextView bottom = (TextView) info.findViewById(R.id.club_info_bottom_tv);
        waitFor("club profile", () -> "开始聊天".equals(bottom.getText().toString()));

        // 俱乐部的"动态"：还没有；右上角发一条文字动态
        info.findViewById(R.id.club_dynamic_ll).performClick();
        FeedListActivity clubFeeds = Robolectric.buildActivity(FeedListActivity.class,
                shadowOf(info).getNextStartedActivityForResult().intent).setup().get();
        final ListView list = ((PullToRefreshListView) clubFeeds.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        waitFor("no club feeds", () -> list.getEmptyView() != null);
        assertEquals(Collections.emptyList(), texts(list));
        clubFeeds.findViewById(R.id.navigationRightIcon).performClick();
        View textItem = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle).getParent()).getChildAt(1);
        assertEquals("文字", ((TextView) textItem.findViewById(R.id.tvText)).getText().toString());
        textItem.performClick();
        Intent started = shadowOf(clubFeeds).getNextStartedActivityForResult().intent;
        CirclePublishActivity publish = Robolectric.buildActivity(CirclePublishActivity.class, started).setup().get();
        ((EditText) publish.findViewById(R.id.etText)).setText("周末俱乐部活动");
        publish.findViewById(R.id.navigationRightTextView).performClick();
        Jobs.returnTo(clubFeeds, publish);
        // 先显示本地的，服务器回复后从俱乐部的动态刷新
        waitFor("club feed sent", () -> texts(list).size() == 1
                && !((MyFeed) list.getAdapter().getItem(list.getHeaderViewsCount())).isLocalFeed());

        FeedListActivity reopened = Robolectric.buildActivity(FeedListActivity.class, clubFeeds.getIntent()).setup().get();
        final ListView again = ((PullToRefreshListView) reopened.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        waitFor("club feeds", () -> !texts(again).isEmpty() && !((MyFeed) again.getAdapter().getItem(again.getHeaderViewsCount())).isLocalFeed());
        assertEquals(Collections.singletonList("周末俱乐部活动"), texts(again));
    }
}
