package im.velnetro.colorful.activity;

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
import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.domain.ArticleModule;
import com.velnetro.api.domain.Interest;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.DynamicFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * 用户发一条文字动态：它出现在"兴趣圈"的动态列表里，点开后发的评论在评论列表里
 */
@RunWith(RobolectricTestRunner.class)
public class PublishFeedJobTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(0);
        server.start();
        BaseRequest.setBaseUrl("http://127.0.0.1:" + server.getPort());
        UserRole role = new UserRole();
        role.setId(11L);
        role.setUid(1L);
        role.setInterestId(3L);
        role.setInterestName("骑行");
        role.setNickname("小明");
        role.setSex(1);
        role.setLevel(3);
        Interest interest = new Interest();
        interest.setInterestId(3L);
        interest.setInterestName("骑行");
        interest.setThroughShowType(0L);
        interest.setThroughTimeOut(0L);
        interest.setOperateType(0);
        ArticleModule module = new ArticleModule();
        module.setModuleId(1);
        module.setModuleName("资讯");
        module.setModuleType(1);
        interest.setModules(Collections.singletonList(module));
        role.setInterest(interest);
        ColorfulApplication.setLoginToken("tok");
        ColorfulApplication.setLoginUserId(1L);
        ColorfulApplication.saveUserRoles(Collections.singletonList(role));
        ColorfulApplication.selectRole(role, true);
    }

    @After
    public void tearDown() {
        BaseRequest.setBaseUrl(null);
        server.stop();
    }

    /** 主线程的时钟跟着真实时间走，边处理消息边等接口服务器回复，最多 5 秒 */
    private void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idleFor(10);
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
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
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CirclePublishActivity.class.getName(), started.intent.getComponent().getClassName());

        CirclePublishActivity publish = Robolectric.buildActivity(CirclePublishActivity.class, started.intent).setup().get();
        ((EditText) publish.findViewById(R.id.etText)).setText("今天骑了五十公里");
        publish.findViewById(R.id.navigationRightTextView).performClick();
        assertTrue(publish.isFinishing());
        shadowOf(main).receiveResult(started.intent, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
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
