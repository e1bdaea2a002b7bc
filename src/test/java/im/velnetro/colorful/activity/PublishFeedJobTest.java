package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.returnTo;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.DynamicFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * 用户发一条文字动态：它出现在"兴趣圈"的动态列表里，点开后发的评论在评论列表里
 */
@RunWith(RobolectricTestRunner.class)
public class PublishFeedJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    @Before
    public void setUp() {
        UserRole role = Jobs.localRole(11L, 1L, "小明");
        role.setSex(1);
        role.setLevel(3);
        login("tok", 1L, role);
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** 手指在view中间按下再抬起 */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** 列表某一项显示的文字 */
    private static String itemText(ListView list, int position, int textId) {
        View item = list.getAdapter().getView(position, null, list);
        return ((TextView) item.findViewById(textId)).getText().toString();
    }

    @Test
    public void publishedTextFeedIsListedAndTakesAComment() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        main.findViewById(R.id.main_tab2).performClick();
        idleFor(1000);
        // "关注"列表
        View follows = ((DynamicFragment) main.getFragmentAt(2)).getMainFragment().getView();
        final ListView list = ((PullToRefreshListView) follows.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        waitFor("empty timeline", () -> list.getEmptyView() != null);
        main.findViewById(R.id.navigationRightIcon).performClick();
        idleFor(1000);
        tap(main.findViewById(R.id.rl_text));
        idleFor(1000);
        CirclePublishActivity publish = next(main, CirclePublishActivity.class);
        ((EditText) publish.findViewById(R.id.etText)).setText("今天骑了五十公里");
        publish.findViewById(R.id.navigationRightTextView).performClick();
        assertTrue(publish.isFinishing());
        returnTo(main, publish);
        final int position = list.getHeaderViewsCount();
        waitFor("feed listed", () -> list.getAdapter().getCount() > position);
        assertEquals("今天骑了五十公里", itemText(list, position, R.id.tvText));
        // 随后列表从服务器的时间线刷新
        final Object local = list.getAdapter().getItem(position);
        waitFor("timeline", () -> list.getAdapter().getCount() == position || list.getAdapter().getItem(position) != local);
        assertEquals(1, list.getAdapter().getCount() - position);
        assertEquals("今天骑了五十公里", itemText(list, position, R.id.tvText));

        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        Intent detailIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class, detailIntent).setup().get();
        idleFor(500);
        detail.findViewById(R.id.tvComment).performClick();
        ((EditText) detail.findViewById(R.id.etComment)).setText("厉害");
        detail.findViewById(R.id.btnSend).performClick();
        waitFor("comment posted", () -> ((EditText) detail.findViewById(R.id.etComment)).length() == 0);
        detail.finish();

        CircleDetailActivity again = Robolectric.buildActivity(CircleDetailActivity.class, detailIntent).setup().get();
        final ListView comments = (ListView) again.findViewById(R.id.pull_refresh_list_comments);
        waitFor("comment list", () -> comments.getAdapter().getCount() > comments.getHeaderViewsCount() + 1 + comments.getFooterViewsCount());
        assertEquals("厉害", itemText(comments, comments.getHeaderViewsCount() + 1, R.id.tvContent));
    }
}
