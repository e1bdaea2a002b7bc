package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.answer;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.returnTo;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.CommonPrefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 活动：发布的活动出现在“发起的”活动里；活动页上点赞计数加一，取消后回到零
 */
@RunWith(RobolectricTestRunner.class)
public class EventJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    @Before
    public void setUp() throws Exception {
        CommonPrefs.putString2("login_username", "13800138000");
        login("tok", 1L, Jobs.createRole("tok", 1L, "小明"));
    }

    /** 列表第一项 */
    private static View firstItem(ListView list) {
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }

    @Test
    public void publishedEventIsAmongTheEventsTheRoleStarted() throws Exception {
        PostEvenetsActivity post = Robolectric.buildActivity(PostEvenetsActivity.class).setup().get();
        ((EditText) post.findViewById(R.id.event_name)).setText("周末环湖骑行");
        post.findViewById(R.id.click_event_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.button2).performClick();
        picker.findViewById(R.id.button2).performClick();
        post.findViewById(R.id.click_event_location).performClick();
        answer(post, new Intent().putExtra("location", "西湖").putExtra("lat", 30.25).putExtra("lng", 120.15));
        ((EditText) post.findViewById(R.id.event_number)).setText("20");
        ((EditText) post.findViewById(R.id.event_cost)).setText("50");
        post.findViewById(R.id.navigationRightTextView).performClick();

        PostEvenetsMoreActivity more = next(post, PostEvenetsMoreActivity.class);
        File poster = new File(more.getCacheDir(), "poster.png");
        try (FileOutputStream out = new FileOutputStream(poster)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        GridView photos = (GridView) more.findViewById(R.id.gridView);
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.ivImage).performClick();
        answer(more, new Intent().putExtra("extra_multiple_images_path", new String[]{poster.getPath()}));
        more.findViewById(R.id.navigationRightTextView).performClick();
        waitFor("event published", more::isFinishing);
        returnTo(post, more);
        assertTrue(post.isFinishing());

        // “我”页签上的“我的活动”（骑行世界有它）
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab4).performClick();
        waitFor("我的活动 shown", () -> main.findViewById(R.id.rl_activity) != null
                && main.findViewById(R.id.rl_activity).getVisibility() == View.VISIBLE);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // 之前打开过的页面（选图、选位置）
        }
        main.findViewById(R.id.rl_activity).performClick();
        MyActivitiesActivity mine = next(main, MyActivitiesActivity.class);
        final ListView started = ((PullToRefreshListView) mine.findViewById(R.id.listview)).getRefreshableView();
        waitFor("started events", () -> started.getAdapter() != null && started.getAdapter().getCount() > started.getHeaderViewsCount() + started.getFooterViewsCount());
        assertEquals("周末环湖骑行", ((TextView) firstItem(started).findViewById(R.id.activity_title)).getText().toString());
        assertEquals("发起的(1)", ((ViewPager) mine.findViewById(R.id.vpMyActivities)).getAdapter().getPageTitle(0));
    }

    @Test
    public void praiseOnTheEventsPageCountsOneAndCancellingTakesItBack() throws Exception {
        // 活动页（类型 2）的活动由运营后台发布，应用里没有发布它的页面
        postAsOperator("iid=3&activityType=2&title=" + URLEncoder.encode("千岛湖两日游", "UTF-8") + "&startTime=" + System.currentTimeMillis());

        final ListView list = openEventsPage();
        assertEquals("0", likeOfFirstEvent(list).getText().toString());
        likeOfFirstEvent(list).performClick();
        waitFor("praised", () -> "1".equals(likeOfFirstEvent(list).getText().toString()));

        final ListView again = openEventsPage();
        waitFor("praise kept by the server", () -> "1".equals(likeOfFirstEvent(again).getText().toString()));
        assertTrue(likeOfFirstEvent(again).isSelected());
        likeOfFirstEvent(again).performClick();
        waitFor("praise cancelled", () -> "0".equals(likeOfFirstEvent(again).getText().toString()));
        assertFalse(likeOfFirstEvent(again).isSelected());
    }

    /** 打开主界面的资讯页签的活动模块，等服务器上的活动列出来 */
    private ListView openEventsPage() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView list = ((PullToRefreshListView) Jobs.module(main, "活动").findViewById(R.id.info_list)).getRefreshableView();
        waitFor("events", () -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return list;
    }

    private static TextView likeOfFirstEvent(ListView list) {
        return (TextView) firstItem(list).findViewById(R.id.event_like_num);
    }

    private void postAsOperator(String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + jobs.api.getPort() + "/v1/activity/create").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }
}
