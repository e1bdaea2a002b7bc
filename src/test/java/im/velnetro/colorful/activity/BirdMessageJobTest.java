package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.locate;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * 放飞信鸽：它在"我的信鸽"里，附近的另一个用户在"周边的信鸽"里看到它；召回后它不见了
 */
@RunWith(RobolectricTestRunner.class)
public class BirdMessageJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    /** 手指按住滚轮向上拖 dy 像素后停住松开 */
    private static void drag(View wheel, float dy) {
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_MOVE, 10, 300 - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_MOVE, 10, 300 - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 1500, MotionEvent.ACTION_UP, 10, 300 - dy, 0));
    }

    private static String itemText(ListView list, int position, int textId) {
        View item = list.getAdapter().getView(position, null, list);
        return ((TextView) item.findViewById(textId)).getText().toString();
    }

    @Test
    public void sentBirdIsListedNearbyForOthersUntilRecalled() throws Exception {
        UserRole me = createRole("tok", 1L, "小明");
        createRole("tok2", 2L, "小红");
        login("tok", 1L, me);

        // 发现页"周边的信鸽"：还没有信鸽；右上角"发送信鸽"
        NearbyMsgbirdsActivity nearby = Robolectric.buildActivity(NearbyMsgbirdsActivity.class).setup().get();
        locate(30.25, 120.15);
        final ListView nearbyList = (ListView) nearby.findViewById(R.id.lv);
        waitFor("no birds nearby", () -> nearbyList.getEmptyView() != null);
        assertEquals(0, nearbyList.getAdapter().getCount());
        nearby.findViewById(R.id.navigationRightTextView).performClick();
        ShadowActivity.IntentForResult started = shadowOf(nearby).getNextStartedActivityForResult();

        // 写内容，滚轮选存活 3 天，发送时定位
        SendBirdMsgActivity send = Robolectric.buildActivity(SendBirdMsgActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        drag(send.findViewById(R.id.wheel_view), 200);
        assertEquals("存活时间     3天", ((TextView) send.findViewById(R.id.leave_time_tv)).getText().toString());
        ((EditText) send.findViewById(R.id.bird_msg_content_et)).setText("西湖边一起骑车吗");
        send.findViewById(R.id.msg_send_btn).performClick();
        locate(30.25, 120.15);
        waitFor("bird sent", send::isFinishing);
        shadowOf(nearby).receiveResult(started.intent, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        waitFor("own bird nearby", () -> nearbyList.getAdapter().getCount() == 1);
        assertEquals("西湖边一起骑车吗", itemText(nearbyList, 0, R.id.tvContent));

        // 发送页右上角"我的信鸽"：列出它，剩余将近 3 天
        SendBirdMsgActivity again = Robolectric.buildActivity(SendBirdMsgActivity.class, started.intent).setup().get();
        again.findViewById(R.id.navigationRightTextView).performClick();
        MyBirdMsgActivity mine = Robolectric.buildActivity(MyBirdMsgActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        final ListView myList = (ListView) mine.findViewById(R.id.lv);
        waitFor("my birds", () -> myList.getAdapter().getCount() == 1);
        assertEquals("西湖边一起骑车吗", itemText(myList, 0, R.id.content_tv));
        assertTrue(itemText(myList, 0, R.id.left_time_tv).endsWith("71小时59分"));

        // 另一个用户在两百米外打开"周边的信鸽"
        ColorfulApplication.setLoginToken("tok2");
        NearbyMsgbirdsActivity other = Robolectric.buildActivity(NearbyMsgbirdsActivity.class).setup().get();
        locate(30.252, 120.15);
        final ListView otherList = (ListView) other.findViewById(R.id.lv);
        waitFor("bird seen nearby", () -> otherList.getAdapter().getCount() == 1);
        assertEquals("小明", itemText(otherList, 0, R.id.tvName));
        assertEquals("西湖边一起骑车吗", itemText(otherList, 0, R.id.tvContent));
        assertEquals("<0.2km", itemText(otherList, 0, R.id.tvDistance));

        // 召回：从我的信鸽里消失，附近也看不到了
        ColorfulApplication.setLoginToken("tok");
        myList.getAdapter().getView(0, null, myList).findViewById(R.id.call_back_btn).performClick();
        waitFor("bird recalled", () -> myList.getAdapter().getCount() == 0);
        ColorfulApplication.setLoginToken("tok2");
        NearbyMsgbirdsActivity later = Robolectric.buildActivity(NearbyMsgbirdsActivity.class).setup().get();
        locate(30.252, 120.15);
        final ListView laterList = (ListView) later.findViewById(R.id.lv);
        waitFor("no birds nearby", () -> laterList.getEmptyView() != null);
        assertEquals(0, laterList.getAdapter().getCount());
    }
}
